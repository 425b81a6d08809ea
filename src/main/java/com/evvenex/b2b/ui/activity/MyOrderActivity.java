/*
 * Order list screen. onCreate records the activity in the static instance, creates the loading
 * dialog and back listener, and binds the list view to an OrderAdapter over the orders list. Each
 * onResume calls refreshOrders, which shows the dialog, hides the list and runs MyOrderLoadTask on
 * a new thread. The handler and the REFRESH_MESSAGE constant sit alongside for that task's
 * results.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.OrderAdapter;
import com.evvenex.b2b.model.Product;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends Activity {
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy only if it
     * still points to this activity, so an older activity being destroyed does not clear a newer
     * one.
     */
    public static MyOrderActivity instance;
    LinearLayout emptyLayout;
    ArrayList<Product> orders;
    ListView orderListView;
    OrderAdapter orderAdapter;
    JSONObject response;

    BaseSharedPreferences sharedPreferences;
    static final int REFRESH_MESSAGE = 1;
    LoadingAnimationDialog progressDialog;

    /**
     * Created during construction, which for an Activity runs on the main thread, so its messages
     * are handled on the UI thread.
     */
    Handler handler = new MyOrderHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        instance = this;
        progressDialog = new LoadingAnimationDialog(this, false);

        findViewById(R.id.myorder_back).setOnClickListener(new MyOrderBackListener(this));

        sharedPreferences = BaseSharedPreferences.getInstance(this);
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including the first start right
        // after onCreate.
        refreshOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void refreshOrders() {
        progressDialog.show();
        orderListView.setVisibility(View.GONE);

        new Thread(new MyOrderLoadTask(this)).start();
    }

    private void bindViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.orderNullLayout);
        orderListView = (ListView) findViewById(R.id.myorder_list);

        orders = new ArrayList<>();
        // The adapter is given the orders list and starts empty.
        orderAdapter = new OrderAdapter(this, orders);
        orderListView.setAdapter(orderAdapter);

        orderListView.setOnItemClickListener(new MyOrderItemClickListener(this));
    }
}
