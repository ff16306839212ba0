/*
 * Shows the results of one Search as a list beside a map, and moves the map to a result when it is
 * tapped or when a touch scroll begins. newInstance stores the Search as a parcelable argument,
 * and onCreate reads it back. onViewCreated wires the list to ResultAdapter over mResultList and
 * sends one GET to Config.Link with the search key appended. Each row of the JSON array becomes a
 * Result added to the list, and each result with a position also gets a marker. A failed request
 * ends the host activity with RESULT_CANCELED.
 */
package ninja.janibek.astanapage.ui;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.config.Config;
import ninja.janibek.astanapage.model.Result;
import ninja.janibek.astanapage.model.Search;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends ListFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener{

    /**
     * Read from the arguments in onCreate; requestResult builds its URL from it, so it must be set
     * before the view is created.
     */
    Search search;
    private AsyncHttpClient httpClient;
    /**
     * The same list object backs the adapter, so parseResult adds rows here and then notifies the
     * adapter.
     */
    private List<Result> mResultList;
    private ArrayAdapter<Result> mResultAdapter;

    /**
     * Null until the MapFragment yields a map; every use of it checks for null first.
     */
    private GoogleMap mMap;
    private ProgressBar progressBar;

    /**
     * Passing the search through the arguments lets it survive when the framework re-creates the
     * fragment with the empty constructor.
     */
    public static ResultFragment newInstance(Search search) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("search", search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            search = getArguments().getParcelable("search");
        }
        // A single client per fragment, so that onDestroy can cancel all of its requests at once.
        httpClient = new AsyncHttpClient();
        mResultList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is looked up before any results arrive; if it is still null when they do,
        // parseResult places no markers.
        setUpMapIfNeeded();

        mResultAdapter = new ResultAdapter(getActivity(), mResultList);

        setListAdapter(mResultAdapter);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        getListView().setOnScrollListener(this);
        getListView().setOnItemClickListener(this);

        // Sends one request each time a view is created; results are added to mResultList and are
        // never removed.
        requestResult();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries again on resume in case the map was not ready when the view was created.
        setUpMapIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled at destroy, so their callbacks do not touch the fragment
        // after it is gone; a pause lets them finish.
        httpClient.cancelAllRequests(true);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // Only the start of a finger-driven scroll recentres the map, on the first visible row.
        // Flings and the idle state are ignored.
        if (state == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            Result result = mResultList.get(absListView.getFirstVisiblePosition());
            moveCamera(result.getGeoPosition());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position is used directly as an index into mResultList.
        Result result = mResultList.get(position);
        moveCamera(result.getGeoPosition());
    }

    /**
     * Centres the map at once, then animates the zoom to level 12. A result with no position, or a
     * missing map, leaves the camera where it is.
     */
    private void moveCamera(LatLng movePosition) {
        if (movePosition != null && mMap != null) {
            CameraUpdate center = CameraUpdateFactory.newLatLng(movePosition);
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(12.0f);
            mMap.moveCamera(center);
            mMap.animateCamera(zoom);
        }
    }


    private void requestResult() {
        String url = Config.Link + search.getKey();
        // Only the JSONArray form of onSuccess is handled here, so rows are parsed only when the
        // response body is an array.
        httpClient.get(getActivity(), url, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                Log.d("result", response.toString());
                parseResult(response);
            }

            // Both failure overloads, with a JSON body or with plain text, end the activity with
            // RESULT_CANCELED so the caller learns the search failed.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                  JSONObject errorResponse) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString,
                                  Throwable throwable) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the progress bar is always hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void parseResult(JSONArray results) {
        // Rows that fail to parse are skipped. Only rows with a position get a marker, while there
        // is a map. The adapter is notified once, after the loop.
        for (int row = 0; row < results.length(); row++) {
            try {
                JSONObject resultItem = results.getJSONObject(row);
                Result result = new Result(resultItem);
                mResultList.add(result);
                LatLng latLng = result.getGeoPosition();
                if (latLng != null && mMap != null) {
                    mMap.addMarker(new MarkerOptions()
                            .position(latLng));
                }
            } catch (JSONException ignored) {
                // TODO: Do something with the exception
            }
        }
        // One notification covers the whole batch, so the list redraws once however many rows were
        // added.
        mResultAdapter.notifyDataSetChanged();
    }

    /**
     * Writes into the list's own empty view only when that view is a TextView; any other kind of
     * empty view is left unchanged.
     */
    @Override
    public void setEmptyText(CharSequence emptyText) {
        View emptyView = getListView().getEmptyView();
        if(emptyView instanceof TextView){
            ((TextView) emptyView).setText(emptyText);
        }
    }

    /**
     * Obtains the map from the {@link com.google.android.gms.maps.MapFragment} once
     * and centres it.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the MapFragment.
            mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                    .getMap();

            // Check if we were successful in obtaining the map.
            if (mMap != null) {
                // Centring happens only on the call that first obtains the map, so later onResume
                // calls keep the camera where the user left it.
                setUpMap();
            }
        }
    }

    /**
     * Moves to the configured centre, Config.lat and Config.lng, without changing the zoom.
     */
    private void setUpMap() {
        mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Config.lat, Config.lng)));
    }

}
