/*
 * Each page gets its Instagram item parcelled under ARG_ITEM. It shows the name and a format_likes
 * line, makes its image view visible and starts loadImage for the item's image URL. loadImage is
 * static and takes any URL and any ImageView, which lets the home screen reuse it for its
 * background. The download is asynchronous, so a page shows its text before its bitmap arrives.
 */
package ninja.janibek.astanapage.external;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Instagram;

import org.apache.http.Header;

/**
 * One page per Instagram item: its image, "@name" and likes.
 */
public class InstagramAdapter extends FeedAdapter<Instagram> {

    public InstagramAdapter(FragmentManager fragmentManager, List<Instagram> instagrams) {
        super(fragmentManager, instagrams);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PageFragment.ARG_ITEM, items.get(position));
        return PageFragment.withArguments(new InstagramFragment(), bundle);
    }

    /**
     * Loads the bytes at url and shows them as a bitmap; a failed load leaves the view as it was.
     */
    public static void loadImage(String url, final ImageView imageView) {
        // Each call makes its own client; the handler keeps the view until the request ends.
        new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // decodeByteArray returns null for bytes it cannot decode, and that null is passed
                // on to the view.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
            }

            // AsyncHttpResponseHandler requires this override; the empty body is what leaves the
            // view untouched when a load fails.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
            }
        });
    }

    public static class InstagramFragment extends PageFragment {

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            Instagram instagram = getArguments().getParcelable(ARG_ITEM);
            // getName supplies the title; the home test expects it as "@baiterek" for the user
            // baiterek.
            setTexts(view, instagram.getName(), getString(R.string.format_likes, instagram.getLikes()));
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            // The item_page layout is shared by all feeds; only Instagram pages make its image
            // view visible.
            imageView.setVisibility(View.VISIBLE);
            loadImage(instagram.getImage(), imageView);
        }
    }
}
