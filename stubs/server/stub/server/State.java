/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): what the app has created,
 * kept in memory for as long as the server runs.
 */
package stub.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class State {

    /** A passenger, known by the phone number that logged in (the app's UserId). */
    public static final class User {
        public final String userId;
        public String name;
        public String token;
        public String refreshToken;
        public String sessionKey;
        /** The password the user has set (user centre), or null while it is the initial one. */
        public String password;

        User(String userId) {
            this.userId = userId;
            this.name = userId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Verification codes sent, by phone. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    public User user(String phone) {
        return users.computeIfAbsent(phone, User::new);
    }

    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The logged-in user of a Cmd-style call (its SessionKey param), or null. */
    public User bySessionKey(String sessionKey) {
        if (sessionKey == null || sessionKey.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (sessionKey.equals(u.sessionKey)) {
                return u;
            }
        }
        return null;
    }

    /** The logged-in user of a path-style call (its Authorization head), or null. */
    public User byToken(String token) {
        if (token == null || token.trim().isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token) && u.sessionKey != null) {
                return u;
            }
        }
        return null;
    }
}
