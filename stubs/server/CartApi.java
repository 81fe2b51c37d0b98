package server;

/**
 * The stand-in's endpoints of shopping cart, paying, coupons and points.
 */
class CartApi {

    static void register(ShopServer server, Store store) {
    }
}
