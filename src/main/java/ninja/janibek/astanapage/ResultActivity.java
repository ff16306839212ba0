/*
 * Reads the Search from the starting intent, uses its title for the window and, on a first start
 * only, adds a ResultFragment built from it. After recreation the fragment restored by the manager
 * is kept rather than adding a second one.
 */
package ninja.janibek.astanapage;

import android.app.Activity;
import android.os.Bundle;

import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.model.Search;
import ninja.janibek.astanapage.ui.ResultFragment;

/**
 * The records of one data set under its map; the Search comes as the extra Config.ARG_SEARCH.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Search search = getIntent().getParcelableExtra(Config.ARG_SEARCH);
        // The extra is required: without it getParcelableExtra gives null and this line throws.
        setTitle(search.getTitle());
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, ResultFragment.newInstance(search))
                    .commit();
        }
    }
}
