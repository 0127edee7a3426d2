/*
 * Host screen for unit selection. Callers build its intent from either units or unit ids, and
 * onCreate places an AddItemUnitFragment seeded with those ids into the R.id.content_fragment
 * container that getContainerId reports. The fragment itself sets this activity's result with the
 * chosen unit and finishes it.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.deliveroo.sourcedapp.R;
import com.wellavel.deliveroo.application.BaseActivity;
import com.wellavel.deliveroo.data.model.Unit;

import java.util.ArrayList;
import java.util.List;

public class AddItemUnitActivity extends BaseActivity {

    private static final String ARG_SELECTED_ITEM_UNIT_IDS = "ARG_SELECTED_ITEM_UNIT_IDS";

    /**
     * Reduces the units to their ids; a null or empty list gives an intent with no ids extra,
     * which the fragment treats as no preselection.
     */
    public static Intent createIntentFromUnits(Context context, List<Unit> units){
        if (units == null || units.isEmpty()){
            return createIntent(context, null);
        }

        List<String> unitIds = new ArrayList<>();
        for(Unit unit : units){
            unitIds.add(unit.getId());
        }

        return createIntent(context, unitIds);
    }

    public static Intent createIntent(Context context, List<String> unitIds){
        Intent intent = new Intent(context, AddItemUnitActivity.class);
        // The extra is omitted for null or empty input, and the ids are copied into a new
        // ArrayList so that any List type can be passed to putStringArrayListExtra.
        if (unitIds != null && !unitIds.isEmpty()){
            intent.putStringArrayListExtra(ARG_SELECTED_ITEM_UNIT_IDS, new ArrayList<>(unitIds));
        }

        return intent;
    }

    @Override
    public int getContainerId() {
        return R.id.content_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_add_item_category);

        // A fragment is added only when none is current, so a recreated activity keeps its
        // existing fragment instead of stacking a second one.
        Fragment fragment = getCurrentFragment();
        if (fragment == null){
            ArrayList<String> selectedIds = getIntent().getStringArrayListExtra(ARG_SELECTED_ITEM_UNIT_IDS);
            this.replaceFragment(AddItemUnitFragment.newInstance(selectedIds), false, false);
        }
    }
}
