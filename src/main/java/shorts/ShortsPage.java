package shorts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.R;

/** One full-height page of the Shorts list: the short's picture and title, and its like, watch later and share buttons. */
public class ShortsPage extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final TextView like;
    public final TextView watchLater;
    public final TextView share;

    public ShortsPage(@NonNull View view) {
        super(view);
        image = view.findViewById(R.id.short_image);
        title = view.findViewById(R.id.short_title);
        like = view.findViewById(R.id.like);
        watchLater = view.findViewById(R.id.watch_later);
        share = view.findViewById(R.id.share);
    }
}
