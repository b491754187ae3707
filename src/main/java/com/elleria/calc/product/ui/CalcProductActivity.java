/*
 * Product picker screen. On creation it finds its views, builds a ProductPresenter that registers
 * itself back through setPresenter, and asks it for data. The data arrives in setProductData and
 * becomes the ExpandableListView's adapter. Tapping a product logs the choice and opens
 * PersonInfoActivity with the matching "product_name" extra. Logout logs the event, deletes stored
 * login info, clears default shared preferences and returns to LoginActivity. The activity also
 * serves as the adapter's expand listener, collapsing the group opened earlier.
 */
package com.elleria.calc.product.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elleria.calc.R;
import com.elleria.calc.common.BaseActivity;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.personinfo.PersonInfoActivity;
import com.elleria.calc.product.adapter.ProductExpLVAdapter;
import com.elleria.calc.product.model.ProductParent;
import com.elleria.calc.utils.FirebaseUtil;

import java.util.ArrayList;

public class CalcProductActivity extends BaseActivity
        implements ProductExpLVAdapter.OnGroupExpandListener, ProductContract.View {
    private ProductContract.Presenter presenter;
    private ExpandableListView expLvProduct;
    private Button btnLead;
    private Context context;
    private TextView tv_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_calc_product);
        context = this;
        initView();
        // The result is not assigned here. The constructor calls setPresenter, which fills the
        // field, so this line must run before presenter.getProductData() or that call reads a null
        // field.
        new ProductPresenter(this, getApplication());
        presenter.getProductData();

        expLvProduct.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // The product is identified by the row's displayed text rather than its position,
                // so the child layout's text view and these string resources must match.
                String description = ((TextView) view.findViewById(R.id.exp_child_tv_desc)).getText().toString();
                FirebaseUtil.trackDashboard("Product Selected", description);
                Intent intent = new Intent(CalcProductActivity.this.context, PersonInfoActivity.class);
                // Every comparison ignores case. A description that matches none of them still
                // starts PersonInfoActivity, just without a product_name extra.
                if (description.equalsIgnoreCase(getString(R.string.ips))) {
                    intent.putExtra("product_name", getString(R.string.ips));
                } else if (description.equalsIgnoreCase(getString(R.string.ltc))) {
                    intent.putExtra("product_name", getString(R.string.ltc));
                } else if (description.equalsIgnoreCase(getString(R.string.icici_signature))) {
                    intent.putExtra("product_name", getString(R.string.icici_signature));
                } else if (description.equalsIgnoreCase(getString(R.string.lakshya_wealth))) {
                    intent.putExtra("product_name", getString(R.string.lakshya_wealth));
                } else if (description.equalsIgnoreCase(getString(R.string.lakshya_lifelong))) {
                    intent.putExtra("product_name", getString(R.string.lakshya_lifelong));
                } else if (description.equalsIgnoreCase(getString(R.string.asip))) {
                    intent.putExtra("product_name", getString(R.string.asip));
                } else if (description.equalsIgnoreCase(getString(R.string.saving_suraksha))) {
                    intent.putExtra("product_name", getString(R.string.saving_suraksha));
                } else if (description.equalsIgnoreCase(getString(R.string.pension_plan))) {
                    intent.putExtra("product_name", getString(R.string.pension_plan));
                } else if (description.equalsIgnoreCase(getString(R.string.gift))) {
                    // This branch matches one string resource but sends a different one as the
                    // product name.
                    intent.putExtra("product_name", getString(R.string.icici_gift));
                } else if (description.equalsIgnoreCase(getString(R.string.cash_advantage))) {
                    intent.putExtra("product_name", getString(R.string.cash_advantage));
                } else if (description.equalsIgnoreCase(getString(R.string.future_perfect))) {
                    intent.putExtra("product_name", getString(R.string.future_perfect));
                }
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    private void initView() {
        tv_logout = findViewById(R.id.tv_logout);
        expLvProduct = findViewById(R.id.exp_lv_product);
        btnLead = findViewById(R.id.btn_lead);
        // Fetched once and reused by the logout listener. Clearing it there removes every key in
        // the default preferences file, not only login values.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseUtil.trackDashboard("Logout", "");
                Toast.makeText(getApplicationContext(), "Logout Successful", Toast.LENGTH_SHORT).show();
                IpruSQLiteOpenHelper.getInstance(CalcProductActivity.this)
                        .deleteLoginInfoDb(ipruSQLiteOpenHelper.getLoginDataFromDB().getLogin_roleType());
                SharedPreferences.Editor productEditor = sharedPreferences.edit();
                productEditor.clear();
                // apply saves in the background, and the cleared state is visible in memory at
                // once, before the login screen opens.
                productEditor.apply();
                Intent intent=new Intent(CalcProductActivity.this.context, LoginActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so navigating back from the login screen does not
                // return here.
                CalcProductActivity.this.finish();
            }
        });
        btnLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(int message) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The adapter calls this with the group opened earlier. The isGroupExpanded check skips a
     * group that is already closed.
     */
    @Override
    public void onGroupExpandAction(int groupPosition) {
        if (expLvProduct.isGroupExpanded(groupPosition))
            expLvProduct.collapseGroup(groupPosition);
    }

    @Override
    public void setProductData(ArrayList<ProductParent> list) {
        // A fresh adapter is built for each list delivered, with this activity passed in as its
        // expand listener.
        ProductExpLVAdapter adapter = new ProductExpLVAdapter(context, list, this);
        expLvProduct.setAdapter(adapter);
    }
}
