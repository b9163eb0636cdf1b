package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.Waits;
import com.torlator.hellomegha.model.ShowDetailsResponse;
import com.torlator.hellomegha.rest.Resource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailsRepositoryTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private Resource details(String catalogId, String itemId) throws InterruptedException {
        LiveData<Resource> live = ShowDetailsRepository.getInstance(RuntimeEnvironment.getApplication())
                .getShowDetails(catalogId, itemId);
        Waits.until(() -> live.getValue().status != Resource.Status.LOADING);
        return live.getValue();
    }

    @Test
    public void publishedItemIsReturnedAndOthersAreErrors() throws Exception {
        Resource found = details("movies", "ka-jingieit");
        assertEquals(Resource.Status.SUCCESS, found.status);
        assertTrue(found.data instanceof ShowDetailsResponse);

        Resource draft = details("movies", "draft-movie");
        assertEquals(Resource.Status.ERROR, draft.status);
        assertTrue(draft.message, draft.message.contains("404"));
        assertEquals(Resource.Status.ERROR, details("series", "ka-jingieit").status);
    }
}
