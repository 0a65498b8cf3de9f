/*
 * Holds four String values set by the constructor, each with a matching getter and setter.
 */
package ir.zaldetec.management;

public class itemnagshs {
    private String idnagsh;
    private String namenagsh;
    private String idmogtama;
    private String namemogtama;

    /**
     * Values are stored exactly as given, including null, with no trimming or validation. The
     * setters let a held item change after construction, so every holder of the same instance sees
     * the change.
     */
    public itemnagshs(String idnagsh, String namenagsh, String idmogtama, String namemogtama) {
        this.idnagsh = idnagsh;
        this.namenagsh = namenagsh;
        this.idmogtama = idmogtama;
        this.namemogtama = namemogtama;
    }

    public String getIdnagsh() {
        return idnagsh;
    }

    public void setIdnagsh(String idnagsh) {
        this.idnagsh = idnagsh;
    }

    public String getNamenagsh() {
        return namenagsh;
    }

    public void setNamenagsh(String namenagsh) {
        this.namenagsh = namenagsh;
    }

    public String getIdmogtama() {
        return idmogtama;
    }

    public void setIdmogtama(String idmogtama) {
        this.idmogtama = idmogtama;
    }

    public String getNamemogtama() {
        return namemogtama;
    }

    public void setNamemogtama(String namemogtama) {
        this.namemogtama = namemogtama;
    }
}
