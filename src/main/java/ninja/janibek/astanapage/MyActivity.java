/*
 * Hosts the home screen in R.id.container and swaps in the data-set list when the home fragment
 * reports a category click. The list is put on the back stack, so Back returns to the home screen.
 * Alongside this, onCreate requests the Instagram background: InstaHandler checks the response and
 * reads its image URL, and InstagramAdapter.loadImage fetches the picture. SearchFragment builds
 * its rows from Api and sends the tapped Search to ResultActivity as an intent extra. While it is
 * visible it sets the window title, and it restores the app name when stopped.
 */
package ninja.janibek.astanapage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.config.InstaParams;
import ninja.janibek.astanapage.config.Section;
import ninja.janibek.astanapage.data.Api;
import ninja.janibek.astanapage.external.InstagramAdapter;
import ninja.janibek.astanapage.model.Search;
import ninja.janibek.astanapage.ui.GeneralFragment;
import ninja.janibek.astanapage.ui.SearchAdapter;
import ninja.janibek.astanapage.utils.InstaHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: the home screen, and the list of data sets that its categories button opens.
 */
public class MyActivity extends FragmentActivity implements GeneralFragment.OnCategoryClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Only on a first start: after recreation the fragment manager has already restored the
        // home fragment, and adding it again would stack a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new GeneralFragment())
                    .commit();
        }
        // Runs on every create, rotation included, so the background is requested again each time.
        loadBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens SettingsActivity and reports the event handled; every other item
        // falls through to the framework.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategoryClick() {
        // Replace plus addToBackStack means Back pops this transaction: the home fragment comes
        // back and SearchFragment.onStop puts the app name back as title.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SearchFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Shows the newest Instagram image behind the home screen; any failure leaves it blank.
     */
    private void loadBackground() {
        // JsonHttpResponseHandler parses the body first; only a response that is a JSON object
        // reaches the onSuccess override below.
        new AsyncHttpClient().get(this, InstaParams.GET_BACKGROUND, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    InstaHandler handler = new InstaHandler(response);
                    // The image URL is read only after InstaHandler accepts the response; a
                    // JSONException while reading is dropped without a retry.
                    if (handler.isSuccess()) {
                        InstagramAdapter.loadImage(handler.getImageUrl(),
                                (ImageView) findViewById(R.id.background));
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    /**
     * Api's data sets; a tap opens the chosen one in ResultActivity.
     */
    public static class SearchFragment extends ListFragment {

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Done here rather than in a constructor because both the adapter and Api need the
            // attached activity as their context.
            setListAdapter(new SearchAdapter(getActivity(), new Api(getActivity()).getApiList()));
        }

        @Override
        public void onStart() {
            super.onStart();
            // Set in onStart and reset in onStop, so the title follows the list's visibility,
            // including when Back pops it.
            getActivity().setTitle(Section.Search.getTitle(getActivity()));
        }

        @Override
        public void onStop() {
            super.onStop();
            // Restores the title the home screen shows.
            getActivity().setTitle(R.string.app_name);
        }

        @Override
        public void onListItemClick(ListView listView, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            // The row's item is the Search shown there; it travels under Config.ARG_SEARCH, the
            // key ResultActivity reads it from.
            intent.putExtra(Config.ARG_SEARCH, (Search) listView.getItemAtPosition(position));
            startActivity(intent);
        }
    }
}
