/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the user centre — profile
 * name and gender, emergency contacts, loved (common) addresses, the two authorizations, the
 * alarm, photo uploads, ID card and driving licence recognition and certification, the real-name
 * check, the city list, binding WeChat, password change and destroying the account. What a user
 * creates is kept in memory per user. There is no OCR here: recognising an uploaded card answers
 * the card of the uploader from the operator's register in data.json ("userCentre": identities,
 * licenses), and the real-name check looks the name and number up in that register.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps each user's user-centre data in memory and answers the client's path-style and Cmd-style
 * calls from it, finding the caller by the authorization header's token or by the SessionKey
 * parameter. A Profile is made on first use, keyed by user id, and is dropped only when the
 * account is destroyed. Photos live in a second map, under ids drawn from the same counter that
 * numbers contacts and addresses. An upload needs the UserId of a user who holds a session key.
 * Card recognition then accepts a photo only from its uploader, taking the photo's id from after
 * the last '=' of the URL that the upload returned.
 */
final class UserCentreApi {

    /** What one user has set up in the user centre. */
    static final class Profile {
        int gender;
        /** The WeChat account bound (the openId for the code the WeChat app handed over), or null. */
        String openId;
        int recordingAuthorizationType;
        int saveAuthorizationType;
        final List<Map<String, Object>> contacts = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final Map<String, Object> certificates = new LinkedHashMap<>();
        final List<Map<String, Object>> alarms = new ArrayList<>();
    }

    /** An uploaded photo: whose it is and its bytes. */
    static final class Upload {
        final String userId;
        final byte[] bytes;

        Upload(String userId, byte[] bytes) {
            this.userId = userId;
            this.bytes = bytes;
        }
    }

    private final StubServer server;
    private final JsonObject data;
    private final Map<String, Profile> profiles = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private UserCentreApi(StubServer server) {
        this.server = server;
        this.data = server.data.getAsJsonObject("userCentre");
    }

    static void register(StubServer server) {
        UserCentreApi api = new UserCentreApi(server);
        State state = server.state;

        // Profile
        server.cmd("UpdateUserinfo", r -> {
            State.User user = UserApi.session(state, r);
            JsonElement name = r.body.get("Name");
            if (name != null && !name.isJsonNull()) {
                if (name.getAsString().trim().isEmpty()) {
                    throw new StubServer.Failure("姓名不能为空");
                }
                user.name = name.getAsString().trim();
            }
            if (r.get("Gender") != null) {
                api.profile(user).gender = Integer.parseInt(r.get("Gender"));
            }
            return null;
        });

        // Emergency contacts
        server.path("/order/user/getEmergencyContact", r -> api.profile(api.byToken(r)).contacts);
        server.path("/order/user/addEmergencyContact", r -> {
            Profile profile = api.profile(api.byToken(r));
            Map<String, Object> contact = new LinkedHashMap<>();
            contact.put("id", String.valueOf(api.ids.incrementAndGet()));
            contact.put("contactName", r.get("contactName"));
            contact.put("contactPhone", phone(r.require("contactPhone")));
            profile.contacts.add(contact);
            return contact;
        });
        server.path("/order/user/editEmergencyContact", r -> {
            Map<String, Object> contact = find(api.profile(api.byToken(r)).contacts, "id", r.require("id"));
            contact.put("contactName", r.get("contactName"));
            contact.put("contactPhone", phone(r.require("contactPhone")));
            return contact;
        });
        server.path("/order/user/deleteEmergencyContact", r -> {
            Profile profile = api.profile(api.byToken(r));
            profile.contacts.remove(find(profile.contacts, "id", r.require("contactId")));
            return null;
        });

        // Authorizations and the alarm
        server.path("/order/user/addUserAuthorization", r -> {
            Profile profile = api.profile(api.byToken(r));
            if ("1".equals(r.require("authorizationType"))) {
                profile.recordingAuthorizationType = 1;
            } else {
                profile.saveAuthorizationType = 1;
            }
            return null;
        });
        server.path("/order/user/registerAlarm", r -> {
            Profile profile = api.profile(api.byToken(r));
            Map<String, Object> alarm = new LinkedHashMap<>();
            for (String key : new String[]{"userPhone", "lat", "lng", "address", "orderNo"}) {
                alarm.put(key, r.get(key));
            }
            profile.alarms.add(alarm);
            return null;
        });
        server.path("/order/user/getWxInfo", r -> {
            Profile profile = api.profile(api.byToken(r));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("headImgUrl", "");
            info.put("nickName", profile.openId == null ? "" : "微信用户");
            info.put("openId", profile.openId == null ? "" : profile.openId);
            return info;
        });
        // There is no WeChat here to trade the code for the account: the code names it.
        server.path("/api/DriverApp/User/BindWithWechat", r -> {
            api.profile(api.byToken(r)).openId = "o" + r.require("code");
            return null;
        });
        server.path("/api/DriverApp/user/UnBindWithWechat", r -> {
            Profile profile = api.profile(api.byToken(r));
            if (profile.openId == null) {
                throw new StubServer.Failure("未绑定微信");
            }
            profile.openId = null;
            return null;
        });

        // Loved addresses
        server.cmd("GetLovedAddress", r -> api.profile(UserApi.session(state, r)).addresses);
        server.cmd("AddLovedAddress", r -> {
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("ID", api.ids.incrementAndGet());
            fillAddress(address, r);
            api.profile(UserApi.session(state, r)).addresses.add(address);
            return null;
        });
        server.cmd("ModifyLovedAddress", r -> {
            fillAddress(find(api.profile(UserApi.session(state, r)).addresses, "ID", r.require("ID")), r);
            return null;
        });
        server.cmd("DeleteLovedAddress", r -> {
            Profile profile = api.profile(UserApi.session(state, r));
            profile.addresses.remove(find(profile.addresses, "ID", r.require("ID")));
            return null;
        });
        server.cmd("GetCityData", r -> api.data.getAsJsonArray("cities"));

        // Photos, recognition and certification
        for (String path : new String[]{"/UploadImgForWeb.ashx", "/ServiceForWechat/UploadImgForWeb.ashx"}) {
            server.raw(path, api::upload);
        }
        server.raw("/upload", r -> {
            Upload upload = api.uploads.get(r.params.getOrDefault("id", ""));
            if (upload == null) {
                throw new StubServer.Failure("no such file");
            }
            return upload.bytes;
        });
        server.cmd("IDCardFace", r -> api.register("identities", api.uploaded(state, r)));
        server.cmd("IDCardBack", r -> {
            JsonObject card = api.register("identities", api.uploaded(state, r));
            Map<String, Object> back = new LinkedHashMap<>();
            back.put("start_date", card.get("start_date").getAsString());
            back.put("end_date", card.get("end_date").getAsString());
            return back;
        });
        server.cmd("LicenseFace", r -> api.register("licenses", api.uploaded(state, r)));
        server.cmd("LicenseBack", r -> {
            api.uploaded(state, r);
            return null;
        });
        server.cmd("SendtoCIData", r -> {
            JsonObject body = r.body.getAsJsonObject("body");
            if (body == null) {
                throw new StubServer.Failure("body 不能为空");
            }
            String name = body.has("name") ? body.get("name").getAsString() : "";
            String identity = body.has("identity") ? body.get("identity").getAsString() : "";
            for (JsonElement e : api.data.getAsJsonArray("identities")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("name").getAsString().equals(name) && card.get("num").getAsString().equals(identity)) {
                    return "1";
                }
            }
            return "0";
        });
        server.cmd("CertificatesUpload", r -> {
            Map<String, Object> certificates = api.profile(UserApi.session(state, r)).certificates;
            String type = r.require("CertType");
            if ("1".equals(type)) {
                for (String key : new String[]{"IDCardURL", "IDCardBackURL", "Name", "IDCard"}) {
                    certificates.put(key, r.require(key));
                }
                certificates.put("IDCardEnd", r.get("IDCardTerm"));
                certificates.put("CertificationStatus", 1);
            } else if ("2".equals(type)) {
                for (String key : new String[]{"LicenseURL", "LicenseBackURL", "License"}) {
                    certificates.put(key, r.require(key));
                }
                for (String key : new String[]{"LicenseModelName", "FirstTakeLicense"}) {
                    certificates.put(key, r.get(key));
                }
                certificates.put("LicenseEnd", r.get("LicenseTerm"));
                certificates.put("CertificationStatus", 2);
            } else {
                throw new StubServer.Failure("CertType 错误");
            }
            return null;
        });
        server.cmd("CertificatesStatus", r -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("CertificationStatus", 0);
            State.User user = UserApi.session(state, r);
            status.put("IsNeedCertification", UserApi.flag(server, user, "IsNeedCertification", 1));
            status.putAll(api.profile(user).certificates);
            return status;
        });

        // Password and account
        server.cmd("ResetPassword", r -> {
            State.User user = UserApi.session(state, r);
            r.require("NECaptchaValidate");
            user.password = r.require("NewPassword");
            return null;
        });
        server.cmd("DestroyUser", r -> {
            State.User user = UserApi.session(state, r);
            state.users.remove(user.userId);
            api.profiles.remove(user.userId);
            return null;
        });
    }

    private Profile profile(State.User user) {
        return profiles.computeIfAbsent(user.userId, id -> new Profile());
    }

    /** The logged-in user of a path-style call; refused without one. */
    private State.User byToken(StubServer.Request r) throws StubServer.Failure {
        State.User user = server.state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user;
    }

    private static String phone(String phone) throws StubServer.Failure {
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.Failure("手机号格式错误");
        }
        return phone;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String id)
            throws StubServer.Failure {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(id)) {
                return item;
            }
        }
        throw new StubServer.Failure("记录不存在");
    }

    private static void fillAddress(Map<String, Object> address, StubServer.Request r) throws StubServer.Failure {
        address.put("AddressType", Integer.parseInt(r.require("AddressType")));
        address.put("City", r.get("City"));
        address.put("Road", r.require("Road"));
        address.put("Memo", r.get("Memo"));
        address.put("GdLat", Double.parseDouble(r.require("Lat")));
        address.put("GdLon", Double.parseDouble(r.require("Lon")));
    }

    /** The uploader of the photo at the call's URL, which must be the caller. */
    private State.User uploaded(State state, StubServer.Request r) throws StubServer.Failure {
        State.User user = UserApi.session(state, r);
        String url = r.require("URL");
        Upload upload = uploads.get(url.substring(url.lastIndexOf('=') + 1));
        if (upload == null || !upload.userId.equals(user.userId)) {
            throw new StubServer.Failure("图片不存在");
        }
        return user;
    }

    /** The user's entry in an operator register of data.json. */
    private JsonObject register(String name, State.User user) throws StubServer.Failure {
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(user.userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("无法识别证件");
    }

    /** A multipart upload (parts UserId, FileName, Suffix, RequestSource and photo), answered in
     *  the upload's own shape: Result, Remark, ID, URL, FullPath, NewFileName, OldFileName. */
    private Object upload(StubServer.Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, byte[]> parts = multipart(r.heads.getOrDefault("content-type", ""), r.raw);
        String userId = parts.containsKey("UserId") ? new String(parts.get("UserId"), StandardCharsets.UTF_8) : "";
        State.User user = server.state.users.get(userId);
        if (user == null || user.sessionKey == null || !parts.containsKey("photo")) {
            answer.put("Result", -1);
            answer.put("Remark", "上传失败");
            return answer;
        }
        String id = String.valueOf(ids.incrementAndGet());
        uploads.put(id, new Upload(userId, parts.get("photo")));
        String fileName = parts.containsKey("FileName") ? new String(parts.get("FileName"), StandardCharsets.UTF_8) : "";
        answer.put("Result", 1);
        answer.put("Remark", "上传成功");
        answer.put("ID", id);
        answer.put("NewFileName", id);
        answer.put("OldFileName", fileName);
        answer.put("URL", server.url() + "/upload?id=" + id);
        answer.put("FullPath", server.url() + "/upload?id=" + id);
        return answer;
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0 || body == null) {
            return parts;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
