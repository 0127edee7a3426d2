/*
 * Turns a flat list of item categories into a grouped option list. setCategories first collects
 * the distinct group names, then emits one header row per group followed by that group's category
 * rows; selectCategory later marks one category row by id. Groups appear in the order they are
 * first seen, so categories A(g1), B(g2), C(g1) become rows g1, A, C, g2, B.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem;

import com.wellavel.deliveroo.data.model.ItemCategory;
import com.wellavel.deliveroo.view.model.OptionListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemCategoryAdapter extends OptionListAdapter<ItemCategory> {


	ItemCategoryAdapter() {
		super(true);
	}

	/**
	 * Refills headers with each distinct group name in first-seen order. Every category needs a
	 * non-null group, since its group's name is read without a check.
	 */
	private void collectHeaders(List<String> headers, List<ItemCategory> categories) {
		headers.clear();
		if (categories != null && !categories.isEmpty()) {
			// Group headers need to remain unique
			for (ItemCategory category : categories) {
				String group = category.getGroup().getName();
				if (!headers.contains(group)) {
					headers.add(group);
				}
			}
		}
	}

	/**
	 * For each header, appends the header row and then every category whose group name matches, so
	 * categories keep their input order within a group; the work grows with headers times
	 * categories.
	 */
	private void buildItems(List<String> headers, List<ItemCategory> categories, List<Row<ItemCategory>> items) {
		for(String header : headers){
			items.add(new Row<>(header));
			for(ItemCategory category : categories){
			    if (Objects.equals(category.getGroup().getName(), header)){
					items.add(new Row<>(category));
				}
			}
		}
	}

	/**
	 * Finds the first item row whose category id equals the given one and makes it the selection.
	 * A null category only resets selectedPosition to -1, and an id with no matching row leaves
	 * the selection unchanged.
	 */
	public void selectCategory(ItemCategory category) {
		if (category == null) {
			this.selectedPosition = -1;
			return;
		}

		for (int i=0; i<getItemCount(); i++) {
			Row<ItemCategory> row = this.items.get(i);
			if (row == null || row.getItem() == null) continue;

			if (!Objects.equals(row.getItem().getId(), category.getId())) continue;
			// Type 0 marks an item row; header rows are never selected
			if (row.getType() != 0) continue;

			this.selectedPosition = i;
			notifyItemChanged(i);

			return;
		}
	}
	/**
	 * Rows are built in a separate list and copied into items, so items ends up either empty (for
	 * null or empty input) or holding all grouped rows before the single dataset-change
	 * notification.
	 */
	public void setCategories(List<ItemCategory> categories) {
		items.clear();
		if (categories == null || categories.isEmpty()) {
			notifyDataSetChanged();
			return;
		}

		List<Row<ItemCategory>> filteredItems = new ArrayList<>();
		List<String> headers = new ArrayList<>();

		collectHeaders(headers, categories);
		buildItems(headers, categories, filteredItems);
		items.addAll(filteredItems);

		notifyDataSetChanged();
	}
}
