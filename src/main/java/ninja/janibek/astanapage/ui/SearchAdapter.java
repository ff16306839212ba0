/*
 * Shows a list of Search items by their titles, one item_search row per item. getView reuses a
 * recycled row and its cached TextView when it is given one, and otherwise inflates a new row and
 * tags it with a new holder.
 */
package ninja.janibek.astanapage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Search;

public class SearchAdapter extends ArrayAdapter<Search> {

    /**
     * Kept alongside the adapter's own list; getView reads items through getItem, not through this
     * field.
     */
    List<Search> searchList;

    public SearchAdapter(Context context, List<Search> searchList) {
        // The resource passed to super is not what getView shows; getView inflates item_search
        // instead.
        super(context, android.R.layout.simple_list_item_1, searchList);
        this.searchList = searchList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.
                    from(getContext()).
                    inflate(R.layout.item_search, parent, false);
            holder.search = (TextView) convertView.findViewById(R.id.category_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.search.setText(getItem(position).getTitle());
        return convertView;
    }


    /**
     * Caches the title view, so findViewById runs only when a row is first inflated.
     */
    private static class Holder {
        TextView search;
    }

}
