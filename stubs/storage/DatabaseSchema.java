// Stand-in for the MoEngage SDK (not served by any registry): the SDK's database adapter, named by app.database.migration.DatabaseMigrationListener's callback; no member is called.
package storage;

public class DatabaseSchema {
}
