package server;

/**
 * Lets a test give a user of the started stand-in server the balance an exchange needs.
 */
public class Wallet {
    public static void setBalance(String userId, double balance) {
        StubServer.users.get(userId).balance = balance;
    }
}
