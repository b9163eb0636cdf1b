/*
 * Fetches show details through the REST API service and reports them through live data. A call
 * marks the holder as loading, runs the request on the IO scheduler, and sets success or error
 * back on the main thread. One lazily created instance serves all callers, built from the first
 * context passed in.
 */
package repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torlator.hellomegha.model.ShowDetailsResponse;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.Resource;
import com.torlator.hellomegha.rest.RestClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShowDetailsRepository {

    private static ShowDetailsRepository INSTANCE;
    private final ApiService apiService;
    private MutableLiveData<Resource> showDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource> searchLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource> listLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource> statusLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource> favoriteLiveData = new MutableLiveData<>();

    private ShowDetailsRepository(Context context) {
        RestClient restClient = new RestClient(context);
        apiService = restClient.getApiService();

    }

    public static ShowDetailsRepository getInstance(Context applicationContext) {
        if (INSTANCE == null) {
            INSTANCE = new ShowDetailsRepository(applicationContext);
        }
        return INSTANCE;
    }

    public MutableLiveData<Resource> getShowDetails(String platformId, String showId) {
        return fetchShowDetails(platformId, showId);
    }

    private MutableLiveData<Resource> fetchShowDetails(String platformId, String showId) {
        // setValue must run on the main thread, so this method must be called from it; observers
        // see loading before the result.
        showDetailsLiveData.setValue(Resource.loading(""));
        // Passes a fixed "published" argument with the ids; the request runs on an IO thread while
        // both callbacks run on the main thread, where setValue is allowed.
        apiService.getShowDetailsResponse(platformId, showId, "published")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShowDetailsResponse>() {
                    @Override
                    public void call(ShowDetailsResponse object) {
                        showDetailsLiveData.setValue(Resource.success(object));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        showDetailsLiveData.setValue(Resource.error(e.getLocalizedMessage(), e));
                    }
                });
        // Returned before the request finishes; every call shares this holder, so an earlier
        // request can overwrite a later one's loading state.
        return showDetailsLiveData;
    }
}
