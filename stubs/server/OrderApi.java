package server;

/**
 * The stand-in's endpoints of orders, after-sale, invoices and relogin orders.
 */
class OrderApi {

    static void register(ShopServer server, Store store) {
    }
}
