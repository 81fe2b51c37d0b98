package server;

/**
 * The stand-in's endpoints of home, categories, search, product detail, office procurement, hot sale, good products and promotions.
 */
class ShopApi {

    static void register(ShopServer server, Store store) {
    }
}
