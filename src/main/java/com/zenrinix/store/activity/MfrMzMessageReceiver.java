/*
 * Subclasses the push SDK's vendor receiver without adding any behavior.
 */
package com.zenrinix.store.activity;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
