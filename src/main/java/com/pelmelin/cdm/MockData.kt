/*
 * Holds fixed sample data in two arrays, one of remote JPEG image URLs and one of sequential
 * eleven-digit phone-number strings. Both arrays are private to the object, and it has no methods.
 */
package com.pelmelin.cdm

/**
 * As a Kotlin object, this is a single instance initialized on first access. Both arrays are built
 * once and kept for the life of the process.
 */
object MockData {

    /**
     * Holds sixteen entries, all HTTPS links ending in .jpg. The array has a fixed size, so
     * entries can be replaced by index but not added or removed.
     */
    private val imageUrls =
            arrayOf(
                    "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2702125653,840021954&fm=26&gp=0.jpg",
                    "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3502747340,1434195046&fm=26&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2981354485,1504940463&fm=26&gp=0.jpg",
                    "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1681016759,3196403020&fm=26&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1467821676,324103170&fm=26&gp=0.jpg",
                    "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3174043648,2441881733&fm=26&gp=0.jpg",
                    "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1786834663,1713090439&fm=26&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3842040766,758291214&fm=11&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=267521113,2130611981&fm=26&gp=0.jpg",
                    "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=178262673,1263196372&fm=26&gp=0.jpg",
                    "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2822376312,1740896023&fm=26&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2467892439,1050861369&fm=26&gp=0.jpg",
                    "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=102730146,1641263799&fm=26&gp=0.jpg",
                    "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2020057440,3354269592&fm=26&gp=0.jpg",
                    "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1551158750,2203309725&fm=26&gp=0.jpg",
                    "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3535035290,1299604064&fm=26&gp=0.jpg")

    /**
     * Holds fifty-one strings running in order from 13800000001 to 13800000051, each eleven digits
     * long. Because they are strings, their exact length and digits are kept and no numeric
     * overflow can occur.
     */
    private val phoneNumbers =
            arrayOf(
                    "13800000001",
                    "13800000002",
                    "13800000003",
                    "13800000004",
                    "13800000005",
                    "13800000006",
                    "13800000007",
                    "13800000008",
                    "13800000009",
                    "13800000010",
                    "13800000011",
                    "13800000012",
                    "13800000013",
                    "13800000014",
                    "13800000015",
                    "13800000016",
                    "13800000017",
                    "13800000018",
                    "13800000019",
                    "13800000020",
                    "13800000021",
                    "13800000022",
                    "13800000023",
                    "13800000024",
                    "13800000025",
                    "13800000026",
                    "13800000027",
                    "13800000028",
                    "13800000029",
                    "13800000030",
                    "13800000031",
                    "13800000032",
                    "13800000033",
                    "13800000034",
                    "13800000035",
                    "13800000036",
                    "13800000037",
                    "13800000038",
                    "13800000039",
                    "13800000040",
                    "13800000041",
                    "13800000042",
                    "13800000043",
                    "13800000044",
                    "13800000045",
                    "13800000046",
                    "13800000047",
                    "13800000048",
                    "13800000049",
                    "13800000050",
                    "13800000051")
}
