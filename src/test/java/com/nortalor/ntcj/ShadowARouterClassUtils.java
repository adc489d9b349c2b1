package com.nortalor.ntcj;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only: ARouter scans dex files for its generated route classes; list them from the class path. */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (URL url : Collections.list(ShadowARouterClassUtils.class.getClassLoader().getResources(path))) {
            if (!"file".equals(url.getProtocol())) continue; // the routes are in target/classes
            for (String file : new File(url.toURI()).list()) {
                if (file.endsWith(".class")) names.add(packageName + "." + file.substring(0, file.length() - 6));
            }
        }
        return names;
    }
}
