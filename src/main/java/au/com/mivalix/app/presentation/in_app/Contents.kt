/*
 * Holds HTML snippets describing what the premium and basic plans include, each built by putting
 * the shared HEADER style block in front of a bullet list. Each SHORT variant carries the first
 * four items of its FULL counterpart. Premium lists Full Access and a 20% discount, where basic
 * lists Partial Access and 10%.
 */
package au.com.mivalix.app.presentation.in_app

object Contents {

    /**
     * Style block shared by every snippet: the yellow class removes the default list marker and
     * draws its own bold, colored bullet through a ::before rule, with a negative left margin
     * pulling it into the list's padding.
     */
    private const val HEADER =
"""<style>
.yellow {
  list-style: none;
  padding-left: 1rem;
}
.yellow li{
margin: 8px 0;
}.yellow li::before {
  content: "\2022";
  color: #FFAD43; 
  font-weight: bold;
  display: inline-block;
  width: 1em;
  margin-left: -1em;
  font-size: 20px;
  text-align: center;
}
</style>
"""
    /**
     * Joining const strings with + keeps the result a compile-time constant. The content is
     * rendered as HTML, so text needs entities such as &amp;amp; and &amp;rsquo;.
     */
    const val PREMIUM_SHORT =
        HEADER + """<ul class="yellow">
<li>This is a one-off payment</li>
<li>Overview of Units 3 and 4 Health and Human Development and Overview <b>video</b></li>
<li><b>Supplementary videos</b>, added during each term (<b>Full Access</b>)</li>
<li><b>20%</b> Discount on Brightwater Press publications</li>
</ul>"""

    /**
     * Repeats PREMIUM_SHORT's four items, then adds PDF resources, the per-section list for 26
     * sections and further features, so any change to a shared item must be made in both
     * constants.
     */
    const val PREMIUM_FULL =
        HEADER + """<ul class="yellow">
<li>This is a one-off payment</li>
<li>Overview of Units 3 and 4 Health and Human Development and Overview <b>video</b></li>
<li><b>Supplementary videos</b>, added during each term (<b>Full Access</b>)</li>
<li><b>20%</b> Discount on Brightwater Press publications</li>
<li>Access to <strong>PDFs</strong>
<p>- Revision Guide 2022 <br />- A Guide to the Extended Response Question PLUS video<br />- PDFs added during the year, including fact sheets, revision summaries<br />- Getting a head start on Unit 3 (January 2022)<br />- A Revision Guide for the 2022 Written Examination (August/September 2022)</p>
</li>
<li><p>For each of the <strong>26 main sections</strong>, users have access to:</p>
- Key Knowledge<br />- Key Skills Toolkits<br />- In Context and Connections<br />- Resources<br />- Exam Essentials</li>
<li><strong>Key Terms from the Study Design</strong></li>
<li><strong>Key Action &amp; Command Terms</strong></li>
<li><strong>Exam Essentials</strong></li>
<li><strong>What&rsquo;s New?</strong></li>
<li><strong>Frequently Asked Questions (FAQs)</strong></li>
<li><strong>Interactive flashcards</strong></li>
<li><strong>Free access to website, including blog, and social media sites &ndash; Instagram, Facebook </strong></li>
<li><strong>Private Facebook group</strong></li>
</ul>"""
    /**
     * Basic counterpart of PREMIUM_SHORT, using <strong> rather than <b> for emphasis.
     */
    const val BASIC_SHORT =
        HEADER + """<ul class="yellow">
<li>This is a one-off payment</li>
<li>Overview of Units 3 and 4 Health and Human Development and Overview <strong>video</strong></li>
<li><strong>Supplementary videos</strong>, added during each term (<strong>Partial Access</strong>)</li>
<li><strong>10%</strong> Discount on Brightwater Press publications</li>
</ul>"""

    /**
     * Repeats BASIC_SHORT's items and adds the per-section list and extra features, but leaves out
     * the PDF entries, FAQs, flashcards and private group found in PREMIUM_FULL.
     */
    const val BASIC_FULL =
        HEADER + """<ul class="yellow">
<li>This is a one-off payment</li>
<li>Overview of Units 3 and 4 Health and Human Development and Overview <strong>video</strong></li>
<li><strong>Supplementary videos</strong>, added during each term (<strong>Partial Access</strong>)</li>
<li><strong>10%</strong> Discount on Brightwater Press publications</li>
<li>For each of the <strong>26 main sections</strong>, users have access to:
<ul>
<p>- Key Knowledge<br />- Key Skills Toolkits<br />- In Context and Connections<br />- Resources<br />- Exam Essentials</p>
</ul>
</li>
<li><strong>Key Terms from the Study Design</strong></li>
<li><strong>Key Action &amp; Command Terms</strong></li>
<li><strong>Exam Essentials</strong></li>
<li><strong>What&rsquo;s New?</strong></li>
<li><strong>Free access to website, including blog, and social media sites &ndash; Instagram, Facebook </strong></li>
</ul>"""
}
