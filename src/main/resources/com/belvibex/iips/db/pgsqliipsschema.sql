-- PostgreSQL schema of the manager, the signature updater and the log listener.
-- Statements end with a semicolon and hold none inside, as the programs split the file there.
-- The plpgsql functions checkLogIPIsInRange and checkIPIsInRange are created at connect time
-- by TableStatus.checkAndCreateTables.

CREATE TABLE Sensors (
  SensorID serial8 NOT NULL,
  SensorName varchar(255) NOT NULL default '',
  SensorDesc text,
  SensorIP varchar(15) NOT NULL default '',
  LogIP varchar(15) default '',
  Encryption smallint default 0,
  Preshared varchar(30) default 'CHANGE_ME',
  MgrIP varchar(15) default '',
  Profile text default '',
  Def smallint default 0,
  LastUpdated timestamp(6) without time zone,
  LicStatus varchar(100) default 'No license',
  AutoUpdateRequired smallint default 1,
  LastAutoUpdate timestamp(6) without time zone,
  NextAutoUpdate timestamp(6) without time zone,
  AutoUpdateStatus text,
  Retries smallint default 0,
  SensorRuleVersion varchar(25) NOT NULL default 'RLX.10.2.1.0.0',
  ServerRuleVersion varchar(20) NOT NULL default 'RLX.10.2.1.0',
  SensorVersion varchar(20) NOT NULL default '',
  RuleVersionIncrements numeric(11,0) NOT NULL default 0,
  HWAccExists smallint default -1,
  VendorName varchar(100) NOT NULL default 'N/A',
  ShimDBExists smallint default 0,
  ShimEnabled smallint default 0,
  ShimVersion varchar(20) NOT NULL default 'N/A',
  PRIMARY KEY (SensorID)
);

CREATE TABLE ConfigDetails (
  RecID serial8 NOT NULL,
  Profile text default '',
  PRIMARY KEY (RecID)
);

CREATE TABLE Versions (
  RecID numeric(11,0) NOT NULL default 0,
  Mgr varchar(100) NOT NULL default '',
  CC varchar(100) NOT NULL default '',
  LL varchar(100) NOT NULL default '',
  PRIMARY KEY (RecID)
);

CREATE TABLE SignatureVersions (
  RecID numeric(11,0) NOT NULL default 0,
  RLS varchar(100) NOT NULL default '',
  PRIMARY KEY (RecID)
);

CREATE TABLE EMails (
  RecID serial8 NOT NULL,
  ToAddr varchar(255) default '',
  Subject varchar(255) default '',
  Body text default '',
  Attachment text default '',
  AttachmentFileContent bytea,
  failurevalue numeric(1) default 0,
  PRIMARY KEY (RecID)
);

CREATE TABLE ReportFilters (
  FilterId serial8,
  FilterName varchar(64) NOT NULL default '',
  FilterType numeric(3,0) NOT NULL default 0,
  FilterCategory text default '',
  FilterFamily text default '',
  FilterSensorNames varchar(255) NOT NULL default '',
  FilterSeverity varchar(255) NOT NULL default '',
  FilterSourceIP varchar(255) NOT NULL default '',
  FilterDestIP varchar(255) NOT NULL default '',
  FilterAttack numeric(11,0) NOT NULL default 0,
  FilterDuration varchar(100) NOT NULL default '',
  FilterStartTime timestamp(6) without time zone,
  FilterEndTime timestamp(6) without time zone,
  FilterAggregation numeric(11,0) NOT NULL default 0,
  FilterAggregationValue varchar(105) NOT NULL default '',
  FilterLogCategory varchar(255) NOT NULL default '',
  Description text default '',
  PRIMARY KEY (FilterId)
);

CREATE TABLE FilterObjects (
  FilterID numeric(11,0) NOT NULL default 0,
  FilterName varchar(64) NOT NULL default '',
  FilterType numeric(3,0) NOT NULL default 0,
  FilterCategory text default '',
  FilterFamily text default '',
  FilterSensorNames text default '',
  FilterSeverity varchar(255) default '',
  FilterSourceIP varchar(255) default '',
  FilterAttack numeric(11,0) default 0,
  FilterDuration varchar(100) default '',
  FilterStartTime timestamp(6) without time zone,
  FilterEndTime timestamp(6) without time zone,
  FilterAggregation numeric(11,0) default 0,
  FilterAggregationValue varchar(105) default '',
  FilterLogCategory varchar(255) default '',
  Description text default '',
  FullReport numeric(1,0) default 0,
  ReportItems text default '',
  FullDistinctLogs numeric(1,0) default 0,
  PRIMARY KEY (FilterID)
);

CREATE TABLE ReportItems (
  ItemID numeric(11,0) NOT NULL default 0,
  FilterType numeric(3,0) NOT NULL default 0,
  ItemName varchar(255) NOT NULL default '',
  PRIMARY KEY (ItemID)
);

CREATE TABLE Reports (
  ReportID numeric(11,0) NOT NULL default 0,
  ReportName varchar(255) NOT NULL default '',
  ReportDescription text default '',
  ReportType numeric(3,0) default 0,
  AttackFilterID varchar(255) default '',
  TrafficViewFilterID varchar(255) default '',
  TrafficEnforcementFilterID varchar(255) default '',
  ScheduleID varchar(255) default '',
  EmailGroupID varchar(255) default '',
  LastGenerated timestamp(6) without time zone,
  ReportFormat numeric(3,0) default 0,
  DeleteAfter numeric(11,0) default 0,
  AutoSchedule numeric(1,0) default 0,
  Email numeric(1,0) default 0,
  FilePath text default '',
  Overwrite numeric(1,0) default 0,
  Subject varchar(255) default '',
  PRIMARY KEY (ReportID)
);

CREATE TABLE Schedules (
  ScheduleID numeric(11,0) NOT NULL default 0,
  ScheduleName varchar(255) NOT NULL default '',
  ScheduleDescription text default '',
  TimePeriod numeric(3,0) default 0,
  Day numeric(3,0) default 0,
  Week numeric(3,0) default 0,
  At numeric(5,0) default 0,
  Every numeric(5,0) default 0,
  CronExpression varchar(255) default '',
  PRIMARY KEY (ScheduleID)
);

CREATE TABLE EmailGroups (
  EmailGroupID numeric(11,0) NOT NULL default 0,
  EmailGroupName varchar(255) NOT NULL default '',
  EmailGroupDescription text default '',
  EmailCount numeric(11,0) default 0,
  EmailList text default '',
  PRIMARY KEY (EmailGroupID)
);

CREATE TABLE Alerts (
  AlertID serial8 NOT NULL,
  AlertName varchar(255) NOT NULL default '',
  FilterRuleID numeric(11,0) default 0,
  FilterFamily numeric(11,0) default 0,
  FilterCategory numeric(11,0) default 0,
  FilterDestIP varchar(255) default '',
  FilterSourceIP varchar(255) default '',
  FilterPriority varchar(255) default '',
  FilterLogs numeric(11,0) default 0,
  FilterTime numeric(11,0) default 0,
  CurLogs numeric(11,0) default 0,
  CurTime timestamp(6) without time zone,
  Enabled smallint default 0,
  DeleteDays numeric(11,0) default 0,
  DeleteCount numeric(11,0) default 0,
  EMailEnabled smallint default 0,
  EMailIDs text default '',
  AlertAtleastOnce smallint default 0,
  UniqueIP smallint default 0,
  PeriodicTime numeric(11,0) default 0,
  PeriodicCurLogs numeric(11,0) default 0,
  PeriodicCurTime timestamp(6) without time zone,
  RateBasedAlertRaised smallint default 0,
  PRIMARY KEY (AlertID)
);

CREATE TABLE AlertReports (
  AlertReportID serial8 NOT NULL,
  AlertID numeric(11,0) NOT NULL default 0,
  AlertReport text default '',
  AlertReportStatus varchar(100) default '',
  dateReported timestamp(6) without time zone,
  PRIMARY KEY (AlertReportID)
);

CREATE TABLE AlertsLogs (
  AlertID numeric(11,0) NOT NULL default 0,
  LogID numeric(20,0) NOT NULL default 0
);

CREATE TABLE PeriodicLogs (
  AlertID numeric(11,0) NOT NULL default 0,
  LogID numeric(20,0) NOT NULL default 0
);

CREATE TABLE Logs (
  LogID serial8 NOT NULL,
  LogType numeric(11,0) default 0,
  RuleID numeric(11,0) default 0,
  SensorID numeric(11,0) default 0,
  Snet varchar(255) default '',
  PktDir numeric(11,0) default 0,
  ConnDir numeric(11,0) default 0,
  RuleName varchar(255) default '',
  LogDesc text default '',
  Family numeric(11,0) default 0,
  Category numeric(11,0) default 0,
  DestIP varchar(15) default '',
  Priority varchar(20) default '',
  ActionType varchar(50) default '',
  SourceIP varchar(15) default '',
  IPID numeric(11,0) default 0,
  Protocol varchar(15) default '',
  PacketLength numeric(11,0) default 0,
  TimeToLive numeric(11,0) default 0,
  IPOption text default '',
  SourcePort numeric(11,0) default 0,
  DestPort numeric(11,0) default 0,
  TCPOptions text default '',
  TCPFlags varchar(255) default '',
  ApplicationData text default '',
  DataDump text default '',
  AttackTime timestamp(6) without time zone,
  VictimIP varchar(15) default '',
  AttackerIP varchar(15) default '',
  ThresholdType numeric(11,0) default 0,
  ThresholdValue numeric(11,0) default 0,
  LogCategory numeric(11,0) default 1,
  PRIMARY KEY (LogID)
);

CREATE TABLE SystemLogs (
  LogID serial8 NOT NULL,
  SensorID numeric(11,0) default 0,
  LogDesc text default '',
  AttackTime timestamp(6) without time zone,
  PRIMARY KEY (LogID)
);

CREATE TABLE ips_attack_family (
  LogID serial8 NOT NULL,
  LogType numeric(11,0) default 0,
  RuleID numeric(11,0) default 0,
  SensorID numeric(11,0) default 0,
  VSGName varchar(255) default '',
  Snet varchar(255) default '',
  PktDir numeric(11,0) default 0,
  ConnDir numeric(11,0) default 0,
  RuleName varchar(255) default '',
  LogDesc text default '',
  Family numeric(11,0) default 0,
  Category numeric(11,0) default 0,
  DestIP varchar(15) default '',
  Priority varchar(20) default '',
  ActionType varchar(50) default '',
  SourceIP varchar(15) default '',
  IPID numeric(11,0) default 0,
  Protocol varchar(15) default '',
  PacketLength numeric(11,0) default 0,
  TimeToLive numeric(11,0) default 0,
  IPOption text default '',
  SourcePort numeric(11,0) default 0,
  DestPort numeric(11,0) default 0,
  TCPOptions text default '',
  TCPFlags varchar(255) default '',
  ApplicationData text default '',
  DataDump text default '',
  AttackTime timestamp(6) without time zone,
  VictimIP varchar(15) default '',
  AttackerIP varchar(15) default '',
  ThresholdType numeric(11,0) default 0,
  ThresholdValue numeric(11,0) default 0,
  LogCategory numeric(11,0) default 1,
  AId numeric(11,0) default 0,
  PRIMARY KEY (LogID)
);

CREATE TABLE ips_protocol_anomaly_family (
  LogID serial8 NOT NULL,
  RuleID numeric(11,0) default 0,
  SensorID numeric(11,0) default 0,
  VSGName varchar(255) default '',
  PktDir numeric(11,0) default 0,
  ConnDir numeric(11,0) default 0,
  RuleName varchar(255) default '',
  LogDesc text default '',
  Family numeric(11,0) default 0,
  Category numeric(11,0) default 0,
  DestIP varchar(15) default '',
  Priority varchar(20) default '',
  ActionType varchar(50) default '',
  SourceIP varchar(15) default '',
  IPID numeric(11,0) default 0,
  Protocol varchar(15) default '',
  PacketLength numeric(11,0) default 0,
  TimeToLive numeric(11,0) default 0,
  IPOption text default '',
  SourcePort numeric(11,0) default 0,
  DestPort numeric(11,0) default 0,
  TCPOptions text default '',
  TCPFlags varchar(255) default '',
  ApplicationData text default '',
  DataDump text default '',
  AttackTime timestamp(6) without time zone,
  VictimIP varchar(15) default '',
  AttackerIP varchar(15) default '',
  LogCategory numeric(11,0) default 3,
  AId numeric(11,0) default 0,
  PRIMARY KEY (LogID)
);

CREATE TABLE fw_traffic_anomaly_family (
  LogID serial8 NOT NULL,
  logtimestamp timestamp(6) without time zone,
  FilterID numeric(11,0) default 0,
  SensorID numeric(11,0) default 0,
  VSGId varchar(255) default '',
  VSGName varchar(255) default '',
  srcnettype varchar(10) default '0',
  dstnettype varchar(10) default '0',
  FilterDesc text default '',
  mesgdesc text default '',
  LogDesc text default '',
  Msgpri numeric(3,0) default 0,
  Priority varchar(20) default '',
  ActionType varchar(50) default '',
  Protocol varchar(15) default '',
  SourceIP numeric(20,0) default 0,
  DestIP numeric(20,0) default 0,
  SourcePort numeric(11,0) default 0,
  DestPort numeric(11,0) default 0,
  AttackTime timestamp(6) without time zone,
  LogCategory numeric(11,0) default 2,
  AId numeric(11,0) default 0,
  PRIMARY KEY (LogID)
);

CREATE TABLE application_recognition_family (
  LogID serial8 NOT NULL,
  AppID numeric(11,0) default 0,
  SensorID numeric(11,0) default 0,
  AppName varchar(100) default '',
  VSGName varchar(255) default '',
  RuleID numeric(11,0) default 0,
  PktDir numeric(11,0) default 0,
  ConnDir numeric(11,0) default 0,
  RuleName varchar(255) default '',
  LogDesc text default '',
  DestIP varchar(15) default '',
  Priority varchar(20) default '',
  ActionType varchar(50) default '',
  SourceIP varchar(15) default '',
  Protocol varchar(15) default '',
  SourcePort numeric(11,0) default 0,
  DestPort numeric(11,0) default 0,
  AttackTime timestamp(6) without time zone,
  LogCategory numeric(11,0) default 4,
  PRIMARY KEY (LogID)
);

CREATE TABLE session_open_event_family (
  TrafficID numeric(20,0) NOT NULL default 0,
  SessionID numeric(20,0) default 0,
  SensorID numeric(11,0) default 0,
  VSGName varchar(255) default '',
  SourceIP varchar(15) default '',
  SourcePort numeric(11,0) default 0,
  DestIP varchar(15) default '',
  DestPort numeric(11,0) default 0,
  Protocol varchar(15) default '',
  PktToCl numeric(20,0) default 0,
  PktToSrv numeric(20,0) default 0,
  ByteToCl numeric(20,0) default 0,
  ByteToSrv numeric(20,0) default 0,
  TCPState varchar(100) default '',
  ConnStateHist text default '',
  ConnReqTime timestamp(6) without time zone,
  ConnEstTime timestamp(6) without time zone,
  ConnCloseTime timestamp(6) without time zone,
  LastLogTime timestamp(6) without time zone,
  PktDir numeric(11,0) default 0,
  URI text default '',
  AId numeric(11,0) default 0,
  AppName varchar(100) default ''
);

CREATE TABLE session_end_event_family (
  TrafficID numeric(20,0) NOT NULL default 0,
  SessionID numeric(20,0) default 0,
  SensorID numeric(11,0) default 0,
  VSGName varchar(255) default '',
  SourceIP varchar(15) default '',
  SourcePort numeric(11,0) default 0,
  DestIP varchar(15) default '',
  DestPort numeric(11,0) default 0,
  Protocol varchar(15) default '',
  PktToCl numeric(20,0) default 0,
  PktToSrv numeric(20,0) default 0,
  ByteToCl numeric(20,0) default 0,
  ByteToSrv numeric(20,0) default 0,
  TCPState varchar(100) default '',
  ConnStateHist text default '',
  ConnReqTime timestamp(6) without time zone,
  ConnEstTime timestamp(6) without time zone,
  ConnCloseTime timestamp(6) without time zone,
  LastLogTime timestamp(6) without time zone,
  PktDir numeric(11,0) default 0,
  URI text default '',
  AId numeric(11,0) default 0,
  AppName varchar(100) default ''
);

-- The log listener's name for session_end_event_family, whose VSGName it calls Snet
CREATE VIEW TrafficSessionLogs AS SELECT TrafficID, SessionID, SensorID, VSGName AS Snet, SourceIP, SourcePort, DestIP, DestPort, Protocol, PktToCl, PktToSrv, ByteToCl, ByteToSrv, TCPState, ConnStateHist, ConnReqTime, ConnEstTime, ConnCloseTime, LastLogTime, PktDir, URI, AId, AppName
  FROM session_end_event_family;

-- The log listener's name for session_open_event_family, whose VSGName it calls Snet
CREATE VIEW ActiveSessionLogs AS SELECT TrafficID, SessionID, SensorID, VSGName AS Snet, SourceIP, SourcePort, DestIP, DestPort, Protocol, PktToCl, PktToSrv, ByteToCl, ByteToSrv, TCPState, ConnStateHist, ConnReqTime, ConnEstTime, ConnCloseTime, LastLogTime, PktDir, URI, AId, AppName
  FROM session_open_event_family;

CREATE TABLE TrafficSessionDetailLogs (
  TrafficDetailsID serial8 NOT NULL,
  TrafficID numeric(20,0) default 0,
  PktToCl numeric(20,0) default 0,
  PktToSrv numeric(20,0) default 0,
  ByteToCl numeric(20,0) default 0,
  ByteToSrv numeric(20,0) default 0,
  TCPState varchar(100) default '',
  Time timestamp(6) without time zone,
  PRIMARY KEY (TrafficDetailsID)
);

CREATE TABLE TrafficLogs (
  TrafficID serial8 NOT NULL,
  SessionID numeric(20,0) default 0,
  SensorID numeric(11,0) default 0,
  Snet varchar(255) default '',
  SourceIP varchar(15) default '',
  SourcePort numeric(11,0) default 0,
  DestIP varchar(15) default '',
  DestPort numeric(11,0) default 0,
  PktToCl numeric(20,0) default 0,
  PktToSrv numeric(20,0) default 0,
  ByteToCl numeric(20,0) default 0,
  ByteToSrv numeric(20,0) default 0,
  Protocol varchar(15) default '',
  IPID numeric(11,0) default 0,
  PacketLength numeric(11,0) default 0,
  TimeToLive numeric(11,0) default 0,
  IPOption text default '',
  TCPOptions text default '',
  TransFlags varchar(255) default '',
  AttackTime timestamp(6) without time zone,
  PktDir numeric(11,0) default 0,
  URI text default '',
  PRIMARY KEY (TrafficID)
);

CREATE TABLE NetStats (
  RecID serial8 NOT NULL,
  SensorID numeric(11,0) default 0,
  SourceIP varchar(15) default '',
  SourcePort varchar(50) default '',
  DestIP varchar(15) default '',
  DestPort varchar(50) default '',
  Protocol varchar(15) default '',
  InBytes numeric(20,0) default 0,
  OutBytes numeric(20,0) default 0,
  PRIMARY KEY (RecID)
);

CREATE TABLE RuleCategories (
  CategoryID numeric(11,0) NOT NULL default 0,
  CategoryName varchar(255) NOT NULL default '',
  PRIMARY KEY (CategoryID)
);

CREATE TABLE RuleFamilies (
  FamilyID numeric(11,0) NOT NULL default 0,
  FamilyName varchar(255) NOT NULL default '',
  PRIMARY KEY (FamilyID)
);

CREATE TABLE Categories (
  CategoryName varchar(255) NOT NULL default '',
  "desc" text default '',
  Upload smallint default 0,
  PRIMARY KEY (CategoryName)
);

CREATE TABLE Families (
  FamilyName varchar(255) NOT NULL default '',
  "desc" text default '',
  Upload smallint default 0,
  PRIMARY KEY (FamilyName)
);

CREATE SEQUENCE RulesMaster_RuleID_SEQ START 300000;

CREATE TABLE RulesMaster (
  RuleID numeric(11,0) DEFAULT NEXTVAL('RulesMaster_RuleID_SEQ') NOT NULL,
  RuleName varchar(255) NOT NULL default '',
  RuleDesc text NOT NULL,
  LogDesc text NOT NULL,
  DefaultRule text NOT NULL,
  UserDef text NOT NULL,
  CVEID varchar(255) NOT NULL default '',
  BugTraqID varchar(255) NOT NULL default '',
  NessusID varchar(255) NOT NULL default '',
  Upload smallint NOT NULL default 0,
  Category numeric(11,0) NOT NULL default 0,
  Family numeric(11,0) NOT NULL default 0,
  Probe numeric(11,0) NOT NULL default 0,
  PktDir numeric(11,0) NOT NULL default 0,
  Recmmd smallint default 0,
  AttackerId smallint default 0,
  PRIMARY KEY (RuleID)
);

CREATE TABLE PortmapCat (
  PortmapCatName varchar(255) NOT NULL default '',
  PRIMARY KEY (PortmapCatName)
);

CREATE TABLE PortmapMaster (
  PortmapID serial8 NOT NULL,
  PortmapName varchar(255) NOT NULL default '',
  PortmapCatName varchar(255) NOT NULL default '',
  Protocol varchar(10) NOT NULL default '0',
  Port numeric(11,0) NOT NULL default 0,
  AddressType varchar(32) NOT NULL default '0',
  Address1 varchar(255) NOT NULL default '',
  Address2 varchar(255) NOT NULL default '',
  PktDir smallint NOT NULL default 2,
  PRIMARY KEY (PortmapID)
);

CREATE TABLE TimeoutMaster (
  TimeoutID serial8 NOT NULL,
  TimeoutName varchar(255) NOT NULL default '',
  TimeoutValue numeric(10,0) NOT NULL default 0,
  Protocol varchar(10) NOT NULL default '',
  Port numeric(5,0) NOT NULL default 0,
  Enabled smallint NOT NULL default 1,
  PRIMARY KEY (TimeoutID)
);

CREATE TABLE ApplicationNameMaster (
  AID numeric(11,0) NOT NULL default 0,
  AppName varchar(100) NOT NULL default '',
  UserDefined numeric(1,0) NOT NULL default 1,
  PRIMARY KEY (AID)
);

CREATE TABLE ApplicationPatternMaster (
  RID numeric(11,0) NOT NULL default 0,
  AID numeric(11,0) NOT NULL default 0,
  AppName varchar(100) NOT NULL default '',
  Snet varchar(20) NOT NULL default 'ALL',
  SourceIP varchar(15) NOT NULL default '',
  SourcePort varchar(50) NOT NULL default '0',
  DestIP varchar(15) NOT NULL default '',
  DestPort varchar(50) NOT NULL default '0',
  Protocol varchar(15) NOT NULL default '',
  PktDir smallint NOT NULL default 1,
  Pattern varchar(250) NOT NULL default '',
  Enabled numeric(1,0) NOT NULL default 0,
  UserDefined numeric(1,0) NOT NULL default 1,
  PRIMARY KEY (RID)
);

CREATE SEQUENCE Rules1_RuleID_SEQ START 300000;

CREATE TABLE Rules1 (
  RuleID numeric(11,0) DEFAULT NEXTVAL('Rules1_RuleID_SEQ') NOT NULL,
  RuleName varchar(255) NOT NULL default '',
  RuleDesc text NOT NULL,
  LogDesc text NOT NULL,
  DefaultRule text NOT NULL,
  UserDef text NOT NULL,
  CVEID varchar(255) NOT NULL default '',
  BugTraqID varchar(255) NOT NULL default '',
  NessusID varchar(255) NOT NULL default '',
  Upload smallint NOT NULL default 0,
  Category numeric(11,0) NOT NULL default 0,
  Family numeric(11,0) NOT NULL default 0,
  Probe numeric(11,0) NOT NULL default 0,
  PktDir numeric(11,0) NOT NULL default 0,
  Recmmd smallint default 0,
  AttackerId smallint default 0,
  PRIMARY KEY (RuleID)
);

CREATE INDEX CataName_Idx1 ON Rules1 (Category);
CREATE INDEX FamName_Idx1 ON Rules1 (Family);
CREATE INDEX Upload_Idx1 ON Rules1 (Upload);

CREATE TABLE Portmap1 (
  PortmapID serial8 NOT NULL,
  PortmapName varchar(255) NOT NULL default '',
  PortmapCatName varchar(255) NOT NULL default '',
  Protocol varchar(10) NOT NULL default '0',
  Port numeric(11,0) NOT NULL default 0,
  AddressType varchar(32) NOT NULL default '0',
  Address1 varchar(255) NOT NULL default '',
  Address2 varchar(255) NOT NULL default '',
  PktDir smallint NOT NULL default 2,
  PRIMARY KEY (PortmapID)
);

CREATE TABLE Timeout1 (
  TimeoutID serial8 NOT NULL,
  TimeoutName varchar(255) NOT NULL default '',
  TimeoutValue numeric(10,0) NOT NULL default 0,
  Protocol varchar(10) NOT NULL default '',
  Port numeric(5,0) NOT NULL default 0,
  Enabled smallint NOT NULL default 1,
  PRIMARY KEY (TimeoutID)
);

CREATE TABLE Forward1 (
  ForwardID serial8 NOT NULL,
  ForwardName varchar(255) NOT NULL default '',
  Snet varchar(255) NOT NULL default '',
  Range1 varchar(255) NOT NULL default '',
  Range2 varchar(255) NOT NULL default '',
  Enabled smallint NOT NULL default 1,
  PRIMARY KEY (ForwardID)
);

CREATE TABLE ApplicationName1 (
  AID numeric(11,0) NOT NULL default 0,
  AppName varchar(100) NOT NULL default '',
  UserDefined numeric(1,0) NOT NULL default 1,
  PRIMARY KEY (AID)
);

CREATE TABLE ApplicationPattern1 (
  RID numeric(11,0) NOT NULL default 0,
  AID numeric(11,0) NOT NULL default 0,
  AppName varchar(100) NOT NULL default '',
  Snet varchar(20) NOT NULL default 'ALL',
  SourceIP varchar(15) NOT NULL default '',
  SourcePort varchar(50) NOT NULL default '0',
  DestIP varchar(15) NOT NULL default '',
  DestPort varchar(50) NOT NULL default '0',
  Protocol varchar(15) NOT NULL default '',
  PktDir smallint NOT NULL default 1,
  Pattern varchar(250) NOT NULL default '',
  Enabled numeric(1,0) NOT NULL default 0,
  UserDefined numeric(1,0) NOT NULL default 1,
  PRIMARY KEY (RID)
);

CREATE TABLE NetworkVariables (
  NVID serial8 NOT NULL,
  SensorID numeric(11,0) NOT NULL default 0,
  NVName varchar(255) NOT NULL default '',
  NVType numeric(3,0) NOT NULL default 0,
  NVValue text default '',
  PRIMARY KEY (NVID)
);

CREATE TABLE DefaultTimeouts (
  TimeoutID numeric(11,0) NOT NULL default 0,
  General numeric(11,0) NOT NULL default 60,
  TCP numeric(11,0) NOT NULL default 60,
  UDP numeric(11,0) NOT NULL default 60,
  ICMP numeric(11,0) NOT NULL default 60,
  TcpPreConnEst numeric(11,0) NOT NULL default 30,
  tcpreset numeric(11,0) NOT NULL default 20,
  SensorID numeric(11,0) NOT NULL default 0,
  PRIMARY KEY (TimeoutID)
);

CREATE TABLE Portscan (
  RecID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  Enabled smallint NOT NULL default 0,
  Snet varchar(255) NOT NULL default '',
  Rate varchar(50) NOT NULL default '',
  SampleTime varchar(50) NOT NULL default '',
  PRIMARY KEY (RecID)
);

CREATE TABLE OmitProbe (
  ProbeID serial8 NOT NULL,
  ProbeName varchar(255) NOT NULL default '',
  Protocol varchar(15) NOT NULL default '',
  Snet varchar(255) NOT NULL default '',
  Port varchar(50) NOT NULL default '',
  PktDir numeric(3,0) NOT NULL default 0,
  PRIMARY KEY (ProbeID)
);

CREATE TABLE PacketCapture (
  CapID serial8 NOT NULL,
  SensorID numeric(11,0) NOT NULL default 0,
  CapName varchar(255) NOT NULL default '',
  Interface varchar(50) NOT NULL default '',
  SourceIP varchar(255) NOT NULL default '',
  SourcePort varchar(50) NOT NULL default '',
  DestIP varchar(255) NOT NULL default '',
  DestPort varchar(50) NOT NULL default '',
  Protocol varchar(15) NOT NULL default '',
  MaxDuration numeric(11,0) NOT NULL default 0,
  NoOfPackets numeric(11,0) NOT NULL default 0,
  Status numeric(3,0) NOT NULL default 0,
  PRIMARY KEY (CapID)
);

CREATE TABLE TCPBuffering (
  RecID serial8 NOT NULL,
  SensorID numeric(11,0) NOT NULL default 0,
  Enabled smallint NOT NULL default 0,
  TCPName varchar(255) NOT NULL default '',
  Port numeric(11,0) NOT NULL default 0,
  Snet varchar(255) NOT NULL default '',
  PktDir numeric(3,0) NOT NULL default 0,
  ConnDir numeric(3,0) NOT NULL default 0,
  Mode varchar(50) NOT NULL default '',
  ModeValue numeric(11,0) NOT NULL default 0,
  PRIMARY KEY (RecID)
);

CREATE TABLE TrafficProfile (
  ProfileID serial8 NOT NULL,
  SensorID numeric(11,0) NOT NULL default 0,
  ProfileName varchar(255) NOT NULL default '',
  Enabled smallint NOT NULL default 1,
  TWindow varchar(255) default '',
  PRIMARY KEY (ProfileID)
);

CREATE TABLE TrafficFilters (
  FilterID serial8 NOT NULL,
  ProfileID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  FilterName varchar(255) NOT NULL default '',
  Port text default '',
  Address1 text default '',
  Protocol varchar(15) default '',
  Snet varchar(255) default '',
  PktDir numeric(3,0) default 0,
  Enabled smallint default 1,
  FilterStr text default '',
  Pos numeric(11,0) default 0,
  PRIMARY KEY (FilterID)
);

CREATE TABLE TrafficServices (
  ServiceID serial8 NOT NULL,
  ProfileID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  ServiceName varchar(255) NOT NULL default '',
  Protocol varchar(15) default '',
  ListType numeric(3,0) default 0,
  Snet varchar(255) default '',
  Port text default '',
  Address1 text default '',
  PktDir numeric(3,0) default 0,
  Enabled smallint default 1,
  PRIMARY KEY (ServiceID)
);

CREATE TABLE TrafficURI (
  URIID numeric(11,0) NOT NULL default 0,
  ProfileID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  URI text default '',
  Snet varchar(255) default '',
  Address1 text default '',
  Address2 text default '',
  ListType numeric(3,0) default 0,
  PktDir numeric(3,0) default 0,
  Enabled smallint default 1,
  PRIMARY KEY (URIID)
);

CREATE TABLE TrafficLearningProperties (
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  LName varchar(255) NOT NULL default '',
  Snet varchar(255) default '',
  SourceIP text default '',
  SourceIPDB text default '',
  SourcePort text default '',
  DestIP text default '',
  DestIPDB text default '',
  DestPort text default '',
  Protocol varchar(15) default '',
  PktDir numeric(3,0) default 0,
  LDuration numeric(11,0) default 0,
  LUnit varchar(50) default '',
  MaxConn numeric(11,0) default 0,
  MinConn numeric(11,0) default 0,
  ThreatConnThrsld numeric(11,0) default 0,
  SuspConnThrsld numeric(11,0) default 0,
  MaxConnRate numeric(11,0) default 0,
  MaxPktRate numeric(11,0) default 0,
  MaxByteRate numeric(11,0) default 0,
  ThreatRateThrsld numeric(11,0) default 0,
  SuspRateThrsld numeric(11,0) default 0,
  LRateUnit numeric(11,0) default 0,
  LrnService smallint default 0,
  LrnURI smallint default 0,
  Started smallint default 0,
  StartTime timestamp(6) without time zone,
  EndTime timestamp(6) without time zone,
  PRIMARY KEY (LID)
);

CREATE TABLE TrafficLearnedGeneralInfo (
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  LName varchar(255) NOT NULL default '',
  Snet varchar(255) default '',
  SourceIP text default '',
  SourcePort text default '',
  DestIP text default '',
  DestPort text default '',
  Protocol varchar(15) default '',
  PktDir numeric(3,0) default 0,
  LDuration numeric(11,0) default 0,
  LUnit varchar(50) default '',
  LrnService smallint default 0,
  LrnURI smallint default 0,
  StartTime timestamp(6) without time zone,
  EndTime timestamp(6) without time zone
);

CREATE TABLE TrafficLearnedServices (
  RID serial8 NOT NULL,
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  Protocol varchar(15) default '',
  ListType numeric(3,0) default 0,
  Snet varchar(255) default '',
  Port text default '',
  Address1 text default '',
  PktDir numeric(3,0) default 0,
  Selected smallint default 0,
  PRIMARY KEY (RID)
);

CREATE TABLE TrafficLearnedURI (
  RID serial8 NOT NULL,
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  URI text default '',
  Snet varchar(255) default '',
  Address1 text default '',
  Address2 text default '',
  ListType numeric(3,0) default 0,
  PktDir numeric(3,0) default 0,
  Selected smallint default 0,
  PRIMARY KEY (RID)
);

CREATE TABLE TrafficLearnedThrslds (
  RID serial8 NOT NULL,
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  MaxConn numeric(11,0) default 0,
  MaxConnSel smallint default 0,
  MinConn numeric(11,0) default 0,
  CurrentConn numeric(11,0) default 0,
  ThreatConnThrsld numeric(11,0) default 0,
  ThreatConnThrsldAT numeric(11,0) default 0,
  ThreatConnThrsldBT numeric(11,0) default 0,
  SuspConnThrsld numeric(11,0) default 0,
  MaxConnRate numeric(11,0) default 0,
  MaxConnRateSel smallint default 0,
  MaxPktRate numeric(11,0) default 0,
  MaxPktRateSel smallint default 0,
  MaxByteRate numeric(11,0) default 0,
  MaxByteRateSel smallint default 0,
  ThreatConnRateThrsld numeric(11,0) default 0,
  ThreatConnRateThrsldAT numeric(11,0) default 0,
  ThreatConnRateThrsldBT numeric(11,0) default 0,
  SuspConnRateThrsld numeric(11,0) default 0,
  ThreatPktRateThrsld numeric(11,0) default 0,
  ThreatPktRateThrsldAT numeric(11,0) default 0,
  ThreatPktRateThrsldBT numeric(11,0) default 0,
  SuspPktRateThrsld numeric(11,0) default 0,
  ThreatByteRateThrsld numeric(11,0) default 0,
  ThreatByteRateThrsldAT numeric(11,0) default 0,
  ThreatByteRateThrsldBT numeric(11,0) default 0,
  SuspByteRateThrsld numeric(11,0) default 0,
  PRIMARY KEY (RID)
);

CREATE TABLE LearnedThrslds (
  RID serial8 NOT NULL,
  LID numeric(11,0) NOT NULL default 0,
  SensorID numeric(11,0) NOT NULL default 0,
  MaxConn numeric(11,0) default 0,
  MaxConnRate numeric(11,0) default 0,
  MaxPktRate numeric(11,0) default 0,
  MaxByteRate numeric(11,0) default 0,
  StatusCode numeric(11,0) default 0,
  PRIMARY KEY (RID)
);

CREATE TABLE sigFiles (
  ID numeric(11,0) NOT NULL default 0,
  VendorName varchar(255) NOT NULL default '',
  FileName varchar(255) NOT NULL default '',
  Content bytea,
  PRIMARY KEY (ID)
);

CREATE TABLE LoginDetails (
  LoginName varchar(100) NOT NULL default '',
  InTime timestamp(6) without time zone,
  LogoutTime timestamp(6) without time zone,
  PRIMARY KEY (InTime)
);

CREATE TABLE SignatureConfigDetails (
  ID numeric(11,0) NOT NULL default 0,
  SignatureUrl varchar(100) NOT NULL default '',
  NextUpdateTime varchar(100) NOT NULL default '',
  PreviousUpdateTime varchar(100) NOT NULL default '',
  AutoBackup varchar(100) NOT NULL default '',
  RuleVersion varchar(100) NOT NULL default '',
  PRIMARY KEY (ID)
);

CREATE TABLE ExportDetails (
  ID numeric(11,0) NOT NULL default 0,
  ExportedBy varchar(100) NOT NULL default '',
  ExportedTime timestamp(6) without time zone,
  ImportedBy varchar(100) NOT NULL default '',
  ImportedTime timestamp(6) without time zone,
  PRIMARY KEY (ID)
);

CREATE TABLE LogListenerDetails (
  ID numeric(11,0) NOT NULL default 0,
  LogIP varchar(100) NOT NULL default '',
  LogPort varchar(100) NOT NULL default '',
  LastBackupTime varchar(100) NOT NULL default '',
  NextBackupTime varchar(100) NOT NULL default '',
  DbStatus varchar(100) NOT NULL default '',
  AutoBackup varchar(100) NOT NULL default '',
  PRIMARY KEY (ID)
);

CREATE TABLE BootActivities (
  ID numeric(11,0) NOT NULL default 0,
  Component varchar(100) NOT NULL default '',
  Version varchar(100) NOT NULL default '',
  InTime timestamp(6) without time zone,
  DownTime timestamp(6) without time zone,
  PRIMARY KEY (ID)
);

CREATE TABLE SystemActivities (
  ID numeric(11,0) NOT NULL default 0,
  MessageType varchar(100) NOT NULL default '',
  InTime timestamp(6) without time zone,
  Description text default '',
  PRIMARY KEY (ID)
);

CREATE TABLE ConfigurationActivities (
  ID numeric(11,0) NOT NULL default 0,
  Message varchar(100) NOT NULL default '',
  UserName varchar(100) NOT NULL default '',
  InTime timestamp(6) without time zone,
  Description text default '',
  PRIMARY KEY (ID)
);

CREATE TABLE AuditLogBackupDetails (
  ID numeric(11,0) NOT NULL default 0,
  TimePeriod varchar(100) NOT NULL default '',
  TimePeriodWeekDay varchar(100) NOT NULL default '',
  TimePeriodDayAt varchar(100) NOT NULL default '',
  TimePeriodDay varchar(100) NOT NULL default '',
  AutoNoLogs varchar(100) NOT NULL default '',
  KeepNoLogs varchar(100) NOT NULL default '',
  KeepNoDays varchar(100) NOT NULL default '',
  BackupTime timestamp(6) without time zone,
  PRIMARY KEY (ID)
);

CREATE TABLE SignatureActivities (
  ID numeric(11,0) NOT NULL default 0,
  InTime timestamp(6) without time zone,
  Version varchar(100) NOT NULL default '',
  Status varchar(100) NOT NULL default '',
  Description text default '',
  PRIMARY KEY (ID)
);

CREATE TABLE LogListenerActivities (
  ID numeric(11,0) NOT NULL default 0,
  InTime timestamp(6) without time zone,
  Status varchar(100) NOT NULL default '',
  Description text default '',
  PRIMARY KEY (ID)
);

INSERT INTO ConfigDetails VALUES (1,'');
SELECT SETVAL('configdetails_recid_seq', 1);
INSERT INTO Versions VALUES (1, 'MGR.3.4.11.5', 'MGR.3.4.11.5', 'MGR.3.4.11.5');
INSERT INTO SignatureVersions VALUES (1, '');
INSERT INTO SignatureConfigDetails VALUES (1,'www.vendor.example','Never','Never','True');
INSERT INTO ExportDetails VALUES (1,'',null,'',null);
INSERT INTO LogListenerDetails VALUES (1,'','2011','Never','Never','','');
INSERT INTO AuditLogBackupDetails VALUES (1,'Monthly','0','12:00 AM','1','500000','100000','30',null);
INSERT INTO RuleFamilies VALUES (2, 'Traffic Anomaly');
INSERT INTO RuleFamilies VALUES (3, 'PORTSCAN');
INSERT INTO RuleFamilies VALUES (8, 'Protocol Anomaly');
INSERT INTO ReportItems VALUES (0, 0, 'Top Ten Attackers');
INSERT INTO ReportItems VALUES (1, 0, 'Top Ten Victims Based On Unique Incidents');
INSERT INTO ReportItems VALUES (2, 0, 'Top Ten Victims Based On Services');
INSERT INTO ReportItems VALUES (3, 0, 'Top Ten Attacked Services');
INSERT INTO ReportItems VALUES (4, 0, 'Top Ten Based On Each Family');
INSERT INTO ReportItems VALUES (5, 1, 'Top Ten Initiated Services Based On Traffic');
INSERT INTO ReportItems VALUES (6, 1, 'Top Ten Responded Services Based On Traffic');
INSERT INTO ReportItems VALUES (7, 1, 'Top Ten Clients Consuming Bandwidth');
INSERT INTO ReportItems VALUES (8, 1, 'Top Ten Servers Consuming Bandwidth');
INSERT INTO ReportItems VALUES (9, 1, 'Bandwidth by Services');
INSERT INTO ReportItems VALUES (10, 1, 'Bandwidth By IP');
INSERT INTO ReportItems VALUES (11, 1, 'Number of Connections by Services');
INSERT INTO ReportItems VALUES (12, 1, 'Number of Connections by IP');
INSERT INTO ReportItems VALUES (13, 2, 'Top Ten Services/Application That Violated Traffic');
INSERT INTO ReportItems VALUES (14, 2, 'Top Ten Source IP Address That Violated Traffic');
