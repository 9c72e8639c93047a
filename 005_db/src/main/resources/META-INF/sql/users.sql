INSERT IGNORE INTO User (userId, password, userType) VALUES ('creator', 'creator', 'creator')
INSERT IGNORE INTO User (userId, password, userType) VALUES ('resolver', 'resolver', 'resolver')
