package server;

/**
 * The stand-in's endpoints of community and group buying.
 */
class CommunityApi {

    static void register(ShopServer server, Store store) {
    }
}
