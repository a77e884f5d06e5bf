/*
 * Declares an empty utility class with no fields or methods.
 */
package com.zenrinix.store.utils;

public class AppSettingUtils {
}
