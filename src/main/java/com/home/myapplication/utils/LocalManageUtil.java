/*
 * Builds a context whose resources use the language saved in SPUtil.
 */
package com.home.myapplication.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalManageUtil {
    /**
     * Wraps the context in the language saved through SPUtil.
     */
    public static Context setLocal(Context context) {
        // Array positions match the saved index 0 to 3. The first entry comes from
        // Resources.getSystem(), so it is the device locale even when the app's resources use
        // another one. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        Locale[] locales = {Resources.getSystem().getConfiguration().locale, Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE, Locale.ENGLISH};
        // Copies the configuration so the incoming context's resources are left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locales[SPUtil.getInstance(context).getSelectLanguage()]);
        // Only resources read through the returned context use the chosen locale.
        return context.createConfigurationContext(configuration);
    }
}
