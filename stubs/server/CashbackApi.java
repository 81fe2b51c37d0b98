package server;

/**
 * The stand-in's endpoints of cashback, partner and withdrawal.
 */
class CashbackApi {

    static void register(ShopServer server, Store store) {
    }
}
