/*
 * Shows a list of titled sections that expand to a single text or HTML page each. Each title is
 * the key into a map that holds the content for that section. The adapter tracks the open section,
 * draws an up or down arrow on each title to match, and when another section opens it asks the
 * listener to act on the one that was open before, so the host can keep only one section open.
 */
package com.elleria.calc.ulip.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elleria.calc.R;

import java.util.HashMap;
import java.util.List;

public class ExpandListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> expandableListTitle;
    private HashMap<String, String> expandableListDetail;
    /**
     * The last group opened, or -1; used to tell the listener which group to act on when a
     * different group opens.
     */
    private int lastExpandedPosition = -1;
    private OnGroupExpandListener listener;
    /**
     * The group whose title shows the up arrow, or -1 when none is open.
     */
    private int expandedPosition =-1;

    public ExpandListAdapter(Context context, List<String> expandableListTitle,
                             HashMap<String, String> expandableListDetail, OnGroupExpandListener listener) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
        this.listener = listener;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // The child position is ignored: each group has one child, the map entry for its title,
        // which is null if the title has no entry.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition));
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final String expandedListText = (String) getChild(listPosition, expandedListPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.list_item, parent, false);
        }
        TextView expandedListTextView = convertView.findViewById(R.id.expandedListItem);
        WebView webView = convertView.findViewById(R.id.web_view);
        if (expandedListText.contains(".html")) {
            expandedListTextView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient());
            webView.loadUrl("file:///android_asset/html/" + expandedListText);
        } else {
            expandedListTextView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // Html.fromHtml turns tags in the text into styled text instead of showing them
            // literally.
            expandedListTextView.setText(Html.fromHtml(expandedListText));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Each group always has exactly one child, which matches getChild ignoring the child
        // index.
        return 1;
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            convertView = layoutInflater.inflate(R.layout.list_group, parent, false);
        }
        String listTitle = (String) getGroup(listPosition);
        TextView listTitleTextView = convertView.findViewById(R.id.listTitle);
        listTitleTextView.setText(listTitle);
        // The arrow comes from expandedPosition, which is set in onGroupExpanded, so a title only
        // shows the up arrow after that call.
        if (expandedPosition == listPosition) {
            listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_uparrow_marron,0);
        } else {
            listTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_drop_down_marron,0);
        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change if the title list changes and cannot be treated as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        expandedPosition =  groupPosition;
        // Opening group 0 and then group 2 calls the listener with 0; opening the same group again
        // or the first group does not call it.
        if (lastExpandedPosition != -1 && lastExpandedPosition != groupPosition) {
            this.listener.onGroupExpandAction(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Collapsing the group that is recorded as open clears both positions; collapsing any
        // other group leaves them as they are.
        if (expandedPosition == groupPosition){
            expandedPosition = -1;
            lastExpandedPosition = -1;
        }
    }

    public interface OnGroupExpandListener {
        public void onGroupExpandAction(int position);
    }
}
