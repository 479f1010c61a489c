package unnamed;

/**
 * 
 */
public class ReportTask {
}
