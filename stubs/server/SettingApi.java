package server;

/**
 * The stand-in's endpoints of settings, addresses, messages, web pages, customer service, update and invite code.
 */
class SettingApi {

    static void register(ShopServer server, Store store) {
    }
}
