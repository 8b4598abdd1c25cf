/*
 * Plain fields for one class; HomeActivity identifies it by sign and shows label.
 */
package com.welvonor.www.Model;

public class DataWordClass {
    public int _id;
    public String sign;
    public String label;
    public int position;
    public String username;
    public String uptime;
}
