/*
 * Stand-in for Alibaba Ariver (the mini-app kernel inside the Baichuan SDK), which cannot be had
 * here: gives the running application's resources, found through the framework's current
 * application.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.app.Application;
import android.content.res.Resources;

public class RVKernelUtils {

    private RVKernelUtils() {
    }

    public static Resources getResources() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app.getResources();
            }
        } catch (ReflectiveOperationException e) {
            // falls through to the system resources
        }
        return Resources.getSystem();
    }
}
