/*
 * Enumerates app sections; each keeps a string resource id that getTitle turns into text through a
 * Context.
 */
package ninja.janibek.astanapage.config;

import android.content.Context;

import ninja.janibek.astanapage.R;

public enum Section {

  Search(R.string.title_search);

  int  title;

  Section(int title) {
    this.title = title;
  }

  public String getTitle(Context context){
    return context.getString(title);
  }

}
