/*
 * Dialing codes come from a bundled asset, are stored through DialingCodeDao, and are served back
 * as LiveData. The selected code is remembered in AppPreferences by its ISO alpha-2 code, which
 * observeSelectedDialingCode uses for its lookup.
 */
package com.wellavel.deliveroo.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.wellavel.deliveroo.network.ApiService;
import com.wellavel.deliveroo.data.model.DialingCode;
import com.wellavel.deliveroo.data.persistence.database.dao.DialingCodeDao;
import com.wellavel.deliveroo.preferences.AppPreferences;
import com.wellavel.deliveroo.util.AssetReader;

import java.util.List;

import javax.inject.Inject;

public class DialingCodeRepositoryImpl implements DialingCodeRepository {

    ApiService remote;
    private DialingCodeDao dao;
    private AppPreferences sessionStore;

    @Inject
    public DialingCodeRepositoryImpl(ApiService remote, DialingCodeDao dao, AppPreferences sessionStore){
        this.remote = remote;
        this.dao = dao;
        this.sessionStore = sessionStore;
    }

    @Override
    public String readDialingCodesJson(Context context){
        // Returns the raw text of the asset; parsing it into DialingCode objects is left to the
        // caller.
        return AssetReader.readAssetFile(context, "dialling_codes.json");
    }

    @Override
    public LiveData<DialingCode> getDialingCode(String phoneNumber){
        // The argument is passed unchanged to the lookup by dial.
        return dao.findLiveByDial(phoneNumber);
    }

    @Override
    public LiveData<List<DialingCode>> observeDialingCodes(){
        return dao.getAllLive();
    }

    @Override
    public void saveDialingCodes(List<DialingCode> dialingCodes){
        // Null leaves the stored codes and selection untouched. A non-empty list is required,
        // because the selection step below reads its first element.
        if (dialingCodes == null) {
            return;
        }
        // clear then insert
        dao.deleteAll();
        dao.insertAll(dialingCodes);
        // select the first code
        sessionStore.setDialingCodeId(dialingCodes.get(0).getIsoAlpha2Code());
    }

    @Override
    public LiveData<DialingCode> observeSelectedDialingCode(){
        // The selected id is read once, at call time. A later setDialingCodeId does not retarget
        // the returned LiveData, so callers must observe again.
        return dao.findLiveByIsoCode(sessionStore.getDialingCodeId());
    }

}
