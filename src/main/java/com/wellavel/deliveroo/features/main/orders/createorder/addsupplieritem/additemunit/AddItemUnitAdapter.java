/*
 * Builds a grouped, single-selection list of units. setUnits buckets units by group name in
 * first-seen order and emits a header row followed by that group's units. It then marks the row
 * whose unit id appears in the preselected ids.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.view.model.OptionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddItemUnitAdapter extends OptionListAdapter<Unit> {

	/**
	 * Ids of units to preselect. setSelectedIds replaces the whole list, and the ids are read only
	 * when setUnits rebuilds the rows, so ids set after the units are shown take effect on the
	 * next setUnits.
	 */
	List<String> selectedIds = new ArrayList<>();

	public AddItemUnitAdapter() {
		super(true);
	}

	public void setSelectedIds(List<String> unitIds){
	    this.selectedIds = unitIds;
	}

	/**
	 * Scans every item row without stopping, so when several ids match, the last matching row
	 * wins; with no match, selectedPosition keeps its previous value. selectedIds must not be null
	 * here.
	 */
	private void markSelected() {
	    for(int itemId = 0; itemId<items.size(); itemId++) {
			Row<Unit> item = items.get(itemId);
			if(item == null) continue;
			// Type 0 marks an item row; header rows are never selected
	    	if (item.getType() == 0 && selectedIds.contains(item.getItem().getId())){
	    		selectedPosition = itemId;
			}

		}
	}

	public void setUnits(List<Unit> units) {
		if (units == null){
			items.clear();
		}else {
			List<Row<Unit>> filteredItems = new ArrayList<>();

			Map<String, List<Unit>> groupedUnits = new HashMap<>();
			List<String> headers = new ArrayList<>();
			for (Unit unit : units){
				String group = unit.getGroup().getName();
				if (!headers.contains(group)){
					headers.add(group);
				}

				if (groupedUnits.containsKey(group)){
					groupedUnits.get(group).add(unit);
					continue;
				}

				List<Unit> newGroup = new ArrayList<>();
				newGroup.add(unit);
				groupedUnits.put(group, newGroup);
			}

			for(String header : headers){
				List<Unit> groupUnits = groupedUnits.get(header);
				// Groups with an empty name are dropped together with their units, so units
				// u1(kg), u2(""), u3(kg) become rows kg, u1, u3.
				if (groupUnits == null || header.isEmpty()){
					continue;
				}

				filteredItems.add(new Row<>(header));
				for(Unit unit : groupUnits){
					filteredItems.add(new Row<>(unit));
				}
			}

			// markSelected runs on the newly assigned rows, so the positions it stores index into
			// the list just built.
			items = filteredItems;
			markSelected();
		}

		notifyDataSetChanged();
	}
}
