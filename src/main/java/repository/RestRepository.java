/*
 * Keeps one lazily created instance that builds a REST client from the first context passed in and
 * stores its API service and a live-data holder.
 */
package repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.Resource;
import com.torlator.hellomegha.rest.RestClient;

public class RestRepository {

    private static RestRepository INSTANCE;
    private String TAG = RestRepository.class.getSimpleName();
    private final ApiService apiService;

    private MutableLiveData<Resource> liveData;

    private RestRepository(Context context) {
        RestClient restClient = new RestClient(context);
        apiService = restClient.getApiService();
        liveData = new MutableLiveData<>();
    }


    /**
     * Later calls ignore their context argument and return the instance built on the first call.
     */
    public static RestRepository getInstance(Context applicationContext) {
        if (INSTANCE == null) {
            INSTANCE = new RestRepository(applicationContext);
        }
        return INSTANCE;
    }


}
