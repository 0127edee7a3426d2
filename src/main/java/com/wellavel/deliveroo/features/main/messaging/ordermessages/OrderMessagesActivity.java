/*
 * Hosts OrderMessagesFragment for one order, which it receives as a Parcelable intent extra under
 * the fragment's ARG_ORDER key. createIntent builds the launching intent, and onCreate hands the
 * order to the fragment.
 */
package com.wellavel.deliveroo.features.main.messaging.ordermessages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.Order;

public class OrderMessagesActivity extends BaseActivity {

    public static Intent createIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderMessagesActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra(OrderMessagesFragment.ARG_ORDER, order);
        return intent;
    }

    @Override public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_order_messages);

        // After recreation the restored fragment is already present, so the fragment is created
        // only on the first start. Without this check a second copy would be added.
        if (getCurrentFragment() == null) {
            OrderMessagesFragment fragment = OrderMessagesFragment.newInstance(
                    (Order) getIntent().getParcelableExtra(OrderMessagesFragment.ARG_ORDER));
            replaceFragment(fragment, false, false);
        }
    }
}
