package server;

/**
 * The stand-in's endpoints of clients, visits and map search.
 */
class ClientApi {

    static void register(ShopServer server, Store store) {
    }
}
