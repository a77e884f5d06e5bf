// Part of the store backend stand-in (see StoreServer): the requests of one domain of the app.
package com.zenrinix.store.server;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(StoreServer s) {
    }
}
