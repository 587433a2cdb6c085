/*
 * Gathers the server endpoint URLs and JSON key names as public static strings. Several endpoints
 * are built by appending a script name to SERVER_URL when the class loads, so changing SERVER_URL
 * later does not change them.
 */
package com.bellania.findabbreviation.utilities;

public class WebRequestModel {
    /**
     * Base for the register, notification and abbreviation URLs below, while the data, about and
     * image URLs are full addresses of their own.
     */
    public static String SERVER_URL = "http://appserver.example/php_json_api/";

    public static String SUCCESS = "success";
    public static String DATA = "data";
    public static String MESSAGE = "message";
    public static String NEW_DATA = "new_data";
    public static String UPDATED_DATA = "updated_data";
    public static String DELETED_DATA = "deleted_data";

    //..Get ALl Data
    public static String API_DATA_ALL= "http://appserver.example/api/controller.php";
    //Register URL................
    public static String API_REGISTER_URL = SERVER_URL + "index_token.php";
    //Notification URL...................
    public static String API_NOTIFICATION_URL = SERVER_URL + "index_token.php";

//    ..Get Abbreviation URL............
    public static String API_GET_ABRREVIATION_URL = SERVER_URL + "index.php";

//    Get About Details
public static String API_GET_ABOUT_URL= "http://appserver.example/api/controller.php";
    //....Image URL
    public static String API_IMAGE_URL = "http://appserver.example/api/image/";
}
