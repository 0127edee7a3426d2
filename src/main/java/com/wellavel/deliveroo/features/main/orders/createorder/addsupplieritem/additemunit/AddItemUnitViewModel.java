/*
 * Loads every stored unit from the DAO on the injected executor and posts the list to a LiveData
 * that the fragment observes. Each loadUnits call schedules another full read and posts another
 * value.
 */
package com.wellavel.deliveroo.features.main.orders.createorder.addsupplieritem.additemunit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.wellavel.deliveroo.data.model.Unit;
import com.wellavel.deliveroo.data.persistence.database.dao.UnitDao;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class AddItemUnitViewModel extends ViewModel {

	private final Executor executor;
	private final MutableLiveData<List<Unit>> units;
	private final UnitDao unitDao;

	@Inject
	public AddItemUnitViewModel(Executor executor, UnitDao unitDao) {
		this.executor = executor;
		this.units = new MutableLiveData<>();
		this.unitDao = unitDao;
	}

	public void loadUnits() {
		executor.execute(this::fetchUnits);
	}

	private void fetchUnits() {
		List<Unit> units = unitDao.getAll();
		// postValue is used because fetchUnits runs on the executor's thread; a null from getAll
		// is passed on unchanged and makes the adapter clear its rows.
		this.units.postValue(units);
	}

	public MutableLiveData<List<Unit>> getUnits(){
		return units;
	}
}
