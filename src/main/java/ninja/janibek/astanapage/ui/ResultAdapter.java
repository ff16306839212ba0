/*
 * Renders each Result as one list row by sorting the fields of its JSON object into five sections:
 * main, contact, date, address and other. getView inflates item_result only when it has no row to
 * recycle, caches the five section layouts in a Holder, and empties them on reuse before
 * setTextViews refills them. Each field key is lowercased and looked up in Categories.Items. The
 * category it finds picks the section, the format string resource and, for phone, email and web,
 * the link handling.
 */
package ninja.janibek.astanapage.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.data.Categories;
import ninja.janibek.astanapage.model.Category;
import ninja.janibek.astanapage.model.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultAdapter extends ArrayAdapter<Result> {

    public ResultAdapter(Context context, List<Result> resultList) {
        super(context, R.layout.item_result, resultList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.item_result, parent, false);
            holder.layoutMain = (LinearLayout) convertView.findViewById(R.id.layout);
            holder.layoutContact = (LinearLayout) convertView.findViewById(R.id.layout_contact);
            holder.layoutDate = (LinearLayout) convertView.findViewById(R.id.layout_date);
            holder.layoutAddress = (LinearLayout) convertView.findViewById(R.id.layout_address);
            holder.layoutOther = (LinearLayout) convertView.findViewById(R.id.layout_other);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            // A recycled row still holds the text views of the item it showed before; without this
            // clearing, fields from different items would pile up in one row.
            holder.layoutMain.removeAllViews();
            holder.layoutContact.removeAllViews();
            holder.layoutDate.removeAllViews();
            holder.layoutAddress.removeAllViews();
            holder.layoutOther.removeAllViews();
        }

        Result result = getItem(position);
        JSONObject items = result.getItems();

        setTextViews(items, holder);

        return convertView;
    }

    /**
     * Walks the keys in the JSONObject's own iteration order, so fields appear in that order
     * within each section.
     */
    private void setTextViews(JSONObject items, Holder holder) {
        Iterator<String> iterator = items.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value;
            try {
                // A value that getString cannot read throws, and the key is skipped.
                value = items.getString(key);
            } catch (JSONException e) {
                continue;
            }
            // Lowercasing lets a key such as Phone match a lowercase entry phone.
            Category category = Categories.Items.get(key.toLowerCase());
            // Keys without a known category are not shown
            if (category != null) {
                switch (category.getType()) {
                    case Main:
                        setTextView(holder.layoutMain, value, category);
                        break;
                    case Phone:
                    // Phone and Email share the contact section. Web and every other type fall
                    // through to the other section.
                    case Email:
                        setTextView(holder.layoutContact, value, category);
                        break;
                    case Date:
                        setTextView(holder.layoutDate, value, category);
                        break;
                    case Address:
                        setTextView(holder.layoutAddress, value, category);
                        break;
                    default:
                        setTextView(holder.layoutOther, value, category);
                }
            }
        }
    }

    /**
     * Builds one TextView from component_result. The category's string resource is used as a
     * format, with the value as its single argument, after each run of whitespace is collapsed to
     * one space; for example "Main\n  St" becomes "Main St".
     */
    private void setTextView(ViewGroup viewGroup, String value, Category category) {
        TextView textView = (TextView) LayoutInflater
                .from(getContext())
                .inflate(R.layout.component_result, viewGroup, false);
        String format = getContext().getString(category.getResource());
        textView.setText(String.format(format, value.replaceAll("\\s+", " ")));
        switch (category.getType()) {
            case Main:
                // Main fields get the medium device text style; the other types keep the style
                // from the layout.
                textView.setTextAppearance(getContext(),
                        android.R.style.TextAppearance_DeviceDefault_Medium);
                break;
            case Phone:
                // The auto-link mask turns matching text into link spans, and LinkMovementMethod
                // makes those spans respond to taps; the email and web cases work the same way.
                textView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case Email:
                textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case Web:
                textView.setAutoLinkMask(Linkify.WEB_URLS);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }

        // The view was inflated against viewGroup without attaching, so it takes its layout params
        // from it; it is added only here, once it is fully set up.
        viewGroup.addView(textView);
    }

    /**
     * Caches the five section layouts per row, so findViewById runs only when a row is first
     * inflated.
     */
    private static class Holder {
        LinearLayout layoutMain;
        LinearLayout layoutContact;
        LinearLayout layoutDate;
        LinearLayout layoutAddress;
        LinearLayout layoutOther;
    }

}
