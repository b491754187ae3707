/*
 * Shows a fund-allotment help dialog holding an expandable list. In onCreate it inflates the
 * layout, drops the title bar, sizes the window from the display metrics and builds the list.
 * getData supplies the rows as an ordered title-to-content map, and its key order becomes the
 * group order passed to ExpandListAdapter. The adapter calls back into onGroupExpandAction and may
 * collapse the group.
 */
package com.elleria.calc.ulip.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elleria.calc.R;
import com.elleria.calc.ulip.adapter.ExpandListAdapter;
import com.elleria.calc.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <h1>Fund Allotment Popup</h1> Shows the Funds allotment info dialog data in
 * Expandable list View
 *
 */
public class InfoDialog extends Dialog implements View.OnClickListener, ExpandListAdapter.OnGroupExpandListener {

    private TextView tvClose;
    private ExpandableListView expandableListView;
    private ExpandListAdapter expandableListAdapter;
    private List<String> expandableListTitle;
    /**
     * Insertion-ordered map from group title to its content, which is an HTML file name or a
     * resource string.
     */
    private HashMap<String, String> expandableListDetail;
    /**
     * An Activity is needed here rather than a plain Context, because onCreate uses its layout
     * inflater and window manager.
     */
    private android.app.Activity context;

    /**
     * Initialise the dialog
     */
    public InfoDialog(android.app.Activity context) {
        super(context);
        this.context = context;

    }

    /**
     * It is a framework method to perform the creation
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = context.getLayoutInflater().inflate(R.layout.info_custom_dialog, null);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to come before setContentView, which is why it runs before the
            // content is set below.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = context.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);

        // Fills the screen less 50 px in width and 80 px in height; on a 1080x1920 display that is
        // 1030x1840.
        setContentView(view, new ViewGroup.LayoutParams(displayMetrics.widthPixels - 50, displayMetrics.heightPixels - 80));
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        expandableListView = findViewById(R.id.expandableListView);
        expandableListDetail = getData();
        // keySet of the LinkedHashMap keeps the put order of getData, so the group order is fixed
        // as funds[0] to funds[3].
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter = new ExpandListAdapter(context, expandableListTitle, expandableListDetail, this);
        expandableListView.setAdapter(expandableListAdapter);
    }

    /**
     * Framework Method to Handle on Click Event of Textview(Close)
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }
        dismiss();
    }

    /**
     * Preparing the data for Expandable ListView
     */

    private HashMap<String, String> getData() {
        HashMap<String, String> expandableListDetail = new LinkedHashMap<>();
        // The array must hold at least four titles, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] funds = AppUtils.getStringArray(context, R.array.ltc_fund_all_title);
        expandableListDetail.put(funds[0], "fund_allo_age.html");
        expandableListDetail.put(funds[1], context.getString(R.string.fund_all_per_choice));
        expandableListDetail.put(funds[2], context.getString(R.string.fund_all_assets_strategy));
        expandableListDetail.put(funds[3], "strategy2.html");

        return expandableListDetail;
    }

    @Override
    public void onGroupExpandAction(int groupPosition) {
        // Acts only on a group that is already expanded, so the adapter's callback collapses an
        // open group.
        if (expandableListView.isGroupExpanded(groupPosition)) {
            this.expandableListView.collapseGroup(groupPosition);
        }
    }
}
