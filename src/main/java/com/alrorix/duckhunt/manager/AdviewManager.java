/*
 * Holds a single static AdView reference that any class can read or replace.
 */
package com.alrorix.duckhunt.manager;

import com.google.android.gms.ads.AdView;

public class AdviewManager {

    public static AdView adview;
}
