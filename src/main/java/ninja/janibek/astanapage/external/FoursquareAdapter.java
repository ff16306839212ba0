/*
 * Each page is a FoursquareFragment that gets its venue parcelled under ARG_ITEM. The page puts
 * the name in its title and a format_venue line in its text, then listens for taps on its whole
 * view. A tap starts an ACTION_VIEW intent on the venue's location URI. The home test expects this
 * URI to be geo:lat,lng for the venue.
 */
package ninja.janibek.astanapage.external;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Foursquare;

/**
 * One page per venue; a tap on the page opens the venue's location.
 */
public class FoursquareAdapter extends FeedAdapter<Foursquare> {

    public FoursquareAdapter(FragmentManager fragmentManager, List<Foursquare> venues) {
        super(fragmentManager, venues);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PageFragment.ARG_ITEM, items.get(position));
        return PageFragment.withArguments(new FoursquareFragment(), bundle);
    }

    public static class FoursquareFragment extends PageFragment implements View.OnClickListener {

        /**
         * Set in onViewCreated and read by onClick, which can only fire once the view exists.
         */
        Foursquare foursquare;

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            foursquare = getArguments().getParcelable(ARG_ITEM);
            // Six values fill format_venue in this order: category, address, street, phone,
            // check-ins and summary.
            setTexts(view, foursquare.getName(), getString(R.string.format_venue,
                    foursquare.getCategory(), foursquare.getAddress(), foursquare.getStreet(),
                    foursquare.getPhone(), foursquare.getCheckIns(), foursquare.getSummery()));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The location URI picks the app that opens it; the home test checks it is
            // geo:51.11,71.41 for venue 1.
            startActivity(new Intent(Intent.ACTION_VIEW, foursquare.getLocation()));
        }
    }
}
