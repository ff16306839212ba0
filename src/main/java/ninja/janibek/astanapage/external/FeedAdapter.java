/*
 * Base for the home feed pagers. A subclass builds each page by putting one item into a Bundle
 * under PageFragment.ARG_ITEM and attaching it with withArguments. The page reads the item back in
 * onViewCreated, after the shared layout is inflated, and fills it through setTexts. Because the
 * item lives in the arguments, a page that the state adapter recreates still finds it.
 */
package ninja.janibek.astanapage.external;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ninja.janibek.astanapage.R;

/**
 * The pages of one home screen feed, one per item. A state adapter drops the old pages when a
 * refresh sets a new adapter.
 */
public abstract class FeedAdapter<T> extends FragmentStatePagerAdapter {

    /**
     * Package-visible so subclasses can index it in getItem; getCount reads its size, so it must
     * not be null.
     */
    List<T> items;

    public FeedAdapter(FragmentManager fragmentManager, List<T> items) {
        super(fragmentManager);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * One feed item shown in R.layout.item_page; the item travels in the arguments.
     */
    public static class PageFragment extends Fragment {

        static final String ARG_ITEM = "item";

        /**
         * Returns the same fragment, so getItem can build and return a page in one expression.
         */
        static Fragment withArguments(Fragment fragment, Bundle bundle) {
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.item_page, container, false);
        }

        /**
         * Both ids belong to R.layout.item_page, so the view passed in must come from that layout.
         */
        void setTexts(View view, CharSequence title, CharSequence text) {
            ((TextView) view.findViewById(R.id.title)).setText(title);
            ((TextView) view.findViewById(R.id.text)).setText(text);
        }
    }
}
