/*
 * Holds process-wide values in static fields with plain getters and setters, so one class can
 * write a value and any other can read it later without passing references. Nothing is saved or
 * synchronized: values last only while the process lives, and each getter returns null (0 for the
 * int) until its setter has run.
 */
package ir.zaldetec.management;

import java.util.ArrayList;

public class ModelData {
    /**
     * All six strings start as null; MainActivity sets keybazar before it initializes
     * PoolakeyBilling.
     */
    private static String phonelogin, codelogin, keybazar, linkbazar, linksite, bloksid;



    /**
     * The setter keeps the caller's list reference itself, so a change made through either
     * reference is seen through both.
     */
    private static ArrayList<itemnagshs> listnagshs;
    private static Adaptor_bloks_teb_list5 adaptorBloksTebList5;

    /**
     * Starts at 0, which cannot be told apart from an explicit selection of position 0.
     */
    private static int selectnagshposeshen;



    public static String getCodelogin() {
        return codelogin;
    }

    public static void setCodelogin(String codelogin) {
        ModelData.codelogin = codelogin;
    }

    public static String getPhonelogin() {
        return phonelogin;
    }

    public static void setPhonelogin(String phonelogin) {
        ModelData.phonelogin = phonelogin;
    }




    public static String getLinksite() {
        return linksite;
    }

    public static void setLinksite(String site) {
        ModelData.linksite = site;
    }


    public static String getLinkbazar() {
        return linkbazar;
    }

    public static void setLinkbazar(String linkbazar) {
        ModelData.linkbazar = linkbazar;
    }

    public static String getKeybazar() {
        return keybazar;
    }

    public static void setKeybazar(String keybazar) {
        ModelData.keybazar = keybazar;
    }

    public static String getBloksid() {
        return bloksid;
    }

    public static void setBloksid(String bloksid) {
        ModelData.bloksid = bloksid;
    }



    public static Adaptor_bloks_teb_list5 getAdaptorBloksTebList5() {
        return adaptorBloksTebList5;
    }

    public static void setAdaptorBloksTebList5(Adaptor_bloks_teb_list5 adaptorBloksTebList5) {
        ModelData.adaptorBloksTebList5 = adaptorBloksTebList5;
    }

    public static ArrayList<itemnagshs> getListnagshs() {
        return listnagshs;
    }

    public static void setListnagshs(ArrayList<itemnagshs> listnagshs) {
        ModelData.listnagshs = listnagshs;
    }

    public static int getSelectnagshposeshen() {
        return selectnagshposeshen;
    }

    public static void setSelectnagshposeshen(int selectnagshposeshen) {
        ModelData.selectnagshposeshen = selectnagshposeshen;
    }



}
