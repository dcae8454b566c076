/*
 * Formats the app's version name with a leading "V" and passes it to AboutFragment through
 * updateVersion.
 */
package com.taltavia.app.module.setting;

import com.taltavia.mvp.mvp.XPresent;
import com.taltavia.mvp.util.AppUtils;

public class AboutPresenter extends XPresent<AboutFragment> {

    public void initVersion() {
        getV().updateVersion("V" + AppUtils.getVersionName(getV().getActivity()));
    }
}
