package server;

/**
 * The stand-in's endpoints of water and electricity fees.
 */
class WaterApi {

    static void register(ShopServer server, Store store) {
    }
}
