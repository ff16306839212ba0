/*
 * Each page gets its tweet under ARG_ITEM and fills the title with the author's name and the text
 * with format_tweet. Unlike the other feeds, the item is stored as a Serializable, since
 * twitter4j's Status is serializable but not parcelable. The page reads it back with a cast.
 */
package ninja.janibek.astanapage.external;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import ninja.janibek.astanapage.R;

import twitter4j.Status;

/**
 * One page per tweet: its author's name, its text and its date.
 */
public class TwitterAdapter extends FeedAdapter<Status> {

    public TwitterAdapter(FragmentManager fragmentManager, List<Status> statuses) {
        super(fragmentManager, statuses);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // putSerializable, not putParcelable: Status only implements Serializable.
        bundle.putSerializable(PageFragment.ARG_ITEM, items.get(position));
        return PageFragment.withArguments(new TwitterFragment(), bundle);
    }

    public static class TwitterFragment extends PageFragment {

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The cast matches getItem; any other type stored under ARG_ITEM would throw here.
            Status status = (Status) getArguments().getSerializable(ARG_ITEM);
            setTexts(view, status.getUser().getName(), getString(R.string.format_tweet,
                    status.getText(), status.getCreatedAt()));
        }
    }
}
