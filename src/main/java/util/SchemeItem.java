package util;

/**
 * A government scheme: its id, title and image, and for a scheme's own page its description and
 * link.
 */
public class SchemeItem {
    private final String jobId, title, image, desc, link;

    public SchemeItem(String jobId, String title, String image) {
        this(jobId, title, image, "", "");
    }

    public SchemeItem(String jobId, String title, String image, String desc, String link) {
        this.jobId = jobId;
        this.title = title;
        this.image = image;
        this.desc = desc;
        this.link = link;
    }

    public String getJobId() { return jobId; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getDesc() { return desc; }
    public String getLink() { return link; }
}
