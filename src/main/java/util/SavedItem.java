package util;

/**
 * One row of the saved table: a saved PDF and the place it belongs to.
 */
public class SavedItem {
    private final String id, name, district, tahsil, village;

    public SavedItem(String id, String name, String district, String tahsil, String village) {
        this.id = id;
        this.name = name;
        this.district = district;
        this.tahsil = tahsil;
        this.village = village;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDistrict() { return district; }
    public String getTahsil() { return tahsil; }
    public String getVillage() { return village; }
}
